// Stand-in for the WeChat / Alipay sign-in and binding SDKs behind AuthService: no sign-in SDK is
// bundled, so every call answers "not available" (failure) through its callback.
package app.api;

import android.app.Activity;

import org.json.JSONObject;

import java.util.Map;

import app.sdk.AuthService;

public class AuthManager implements AuthService {
    private static final String UNAVAILABLE = "sign-in not available";

    @Override
    public String getName() {
        return "AuthManager";
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public void unbind(Activity activity, String platform, AuthStatusCallback callback) {
        if (callback != null) {
            callback.onStatus(false, UNAVAILABLE);
        }
    }

    @Override
    public void authorize(Activity activity, int authType, AuthStatusCallback callback) {
        if (callback != null) {
            callback.onStatus(false, UNAVAILABLE);
        }
    }

    @Override
    public void authorize(Activity activity, String platform, AuthStatusCallback callback) {
        if (callback != null) {
            callback.onStatus(false, UNAVAILABLE);
        }
    }

    @Override
    public void bindWithToken(Activity activity, String platform, String token, AuthStatusCallback callback) {
        if (callback != null) {
            callback.onStatus(false, UNAVAILABLE);
        }
    }

    @Override
    public void login(Activity activity, String platform, JSONObject extra, Map<String, String> tokenInfo, AuthResultCallback callback) {
        if (callback != null) {
            callback.onResult(false, UNAVAILABLE, null);
        }
    }
}
