package app.sdk.core.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * The user's consent to the user agreement and privacy policy. Nothing that needs the consent
 * (SDK start, login, splash ad) runs until the user has tapped "agree" on {@link PrivacyActivity}.
 */
public class PrivacyUtil {
    /** Request code of the consent screen; SplashActivity.onActivityResult handles it. */
    public static final int REQUEST_CODE = 70;
    private static final String PREFS = "qfq_privacy";
    private static final String KEY_AGREED = "agreed";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** True once the user has agreed. */
    public static boolean isEnabled(Context context) {
        return context != null && prefs(context).getBoolean(KEY_AGREED, false);
    }

    /** Start-up check: whether the user has agreed, without asking. */
    public static boolean checkAgreement(Context context) {
        return isEnabled(context);
    }

    /**
     * True when the user has agreed. Otherwise an activity opens the consent screen for result
     * ({@link #REQUEST_CODE}) and false is returned.
     */
    public static boolean checkAgreed(Context context) {
        if (isEnabled(context)) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.startActivityForResult(new Intent(activity, PrivacyActivity.class), REQUEST_CODE);
        }
        return false;
    }

    public static void setAgreed(Context context, boolean agreed) {
        prefs(context).edit().putBoolean(KEY_AGREED, agreed).apply();
    }
}
