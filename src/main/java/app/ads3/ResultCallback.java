/*
 * Signals that an operation succeeded, or that it failed with an error code and message.
 */
package app.ads3;

public interface ResultCallback {
    void onSuccess();
    void onError(int errCode, String msg);
}
