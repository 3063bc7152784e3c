package auth;

import android.app.Activity;

import vch.qqf.common.bean.QfqSdkInfo;

/** An account authorization by a pay platform; app.config5.FeedCache keeps one per type. */
public interface AuthService {

    /** Fetches the auth info for the order, then authorizes with it. */
    void start(Activity activity, String orderInfo, int scene);

    void authorize(Activity activity, String orderInfo, int scene, AuthCallback callback);

    /** Authorizes inside the app instead of through the platform's own app. */
    void authorizeInApp(Activity activity, String orderInfo, int scene, AuthCallback callback);

    void fetchAuthInfo(Activity activity, String params, int type, AuthCallback callback);

    void setSdkInfo(QfqSdkInfo info);

    interface AuthCallback {
        void onResult(boolean success, String message);
    }
}
