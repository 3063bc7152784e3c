/*
 * Receives permission flow states, coded 0 to 5, and a result that carries tip text, button text
 * and a target page.
 */
package permission.ui;

public interface PermissionStateListener {
    int STATE_NONE = 0;
    int STATE_GRANTED = 1;
    int STATE_DENIED = 2;
    int STATE_PENDING = 3;
    int STATE_SKIPPED = 4;
    int STATE_CLOSED = 5;

    void onStateChanged(int state);

    void onPermissionResult(String tipText, String buttonText, String targetPage);
}
