/* Stand-in for the ad SDK's backend client (see ApiClient). */
package net;

public interface ApiCallback {
    void onSuccess(String response);

    void onError(int code, String message, String body);
}
