/*
 * Receives the SDK initialization outcome: success with no data, or failure with a code and a
 * message.
 */
package adsdk;

public interface InitCallback {
    void onInitFail(int code, String message);

    void onInitSuccess();
}
