package app.net;

/**
 * Answer of the app server: the response body, or an error code, message and body.
 */
public interface ApiCallback {
    void onSuccess(String response);

    void onError(int code, String message, String body);
}
