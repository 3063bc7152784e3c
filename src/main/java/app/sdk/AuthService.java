/*
 * Declares sign-in and account binding for outside platforms keyed by the ALIPAY, WECHAT and XCX
 * strings. Results arrive through AuthStatusCallback (flag and message) or AuthResultCallback
 * (flag, message and details). The default methods adapt between these: requestWithType forwards
 * to the int authorize, and the short login wraps the full one.
 */
package app.sdk;

import android.app.Activity;

import java.util.Map;

import org.json.JSONObject;

public interface AuthService extends ServiceBase {
    /**
     * Platform keys for the String platform parameters, as the authorize(String) overload names
     * them.
     */
    String ALIPAY = "alipay";
    String XCX = "xcx";
    String WECHAT = "wechat";

    @Override
    String getName();

    void unbind(Activity activity, String platform, AuthStatusCallback callback);

    void authorize(Activity activity, int authType, AuthStatusCallback callback);

    interface AuthStatusCallback {
        void onStatus(boolean result, String msg);
    }

    void bindWithToken(Activity activity, String platform, String token, AuthStatusCallback callback);

    void login(Activity activity, String platform, JSONObject extra, Map<String, String> tokenInfo, AuthResultCallback callback);

    interface AuthResultCallback {
        void onResult(boolean result, String message, String details);
    }

    /** The result callback under the name the pay pages use. */
    interface LoginCallback extends AuthResultCallback {
    }

    /** Authorization for a platform named by its key (ALIPAY, WECHAT, XCX). */
    void authorize(Activity activity, String platform, AuthStatusCallback callback);

    default void requestWithType(Activity activity, int authType, AuthStatusCallback callback) {
        authorize(activity, authType, callback);
    }

    /** Sign-in with a platform, without extra data. */
    default void login(Activity activity, String platform, AuthStatusCallback callback) {
        // Passes null for the extra data and the token map and drops details. The callback must be
        // non-null, since the lambda calls it only when the result arrives.
        login(activity, platform, null, null, (result, message, details) -> callback.onStatus(result, message));
    }
}
