/*
 * Single-method callback that delivers one boolean result.
 */
package callback;

public interface BoolCallback {
    void onResult(boolean result);
}
