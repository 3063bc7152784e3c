/*
 * General BaseListener callback that receives an error code and a message.
 */
package app.ads3;

/**
 * 通用错误回调
 */

public interface ErrorListener extends BaseListener{
    void onError(int code, String message);
}
