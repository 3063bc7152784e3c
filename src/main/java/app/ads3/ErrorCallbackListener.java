/*
 * BaseListener callback that reports an ad error as a code and a message.
 */
package app.ads3;

/**
 * 广告错误回调
 */

public interface ErrorCallbackListener extends BaseListener {
    void onError(int code, String message);
}
