package app.callback;

import android.content.Context;

import app.ads2.AppSetup;
import app.sdk.core.splash.PrivacyUtil;

/**
 * Answer to a renewed user agreement (LoginManager.setAgreementResult): accept() takes the
 * consent, commit() stores it.
 */
public class AdCallback {
    private static boolean accepted;

    public static void accept() {
        accepted = true;
    }

    public static void commit() {
        Context context = AppSetup.getContext();
        if (accepted && context != null) {
            PrivacyUtil.setAgreed(context, true);
        }
        accepted = false;
    }
}
