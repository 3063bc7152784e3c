package host;

import android.app.Activity;

/**
 * The page that hosts the in-app browser's JS bridge (ui.webjs.JsAdBridge). The bridge reports
 * captcha, ad and ready events back through it; a page that does not use one of them keeps the
 * empty default.
 */
public interface PageCallback {

    Activity getActivity();

    void updateConfig(String config);

    default void onCaptcha(boolean success, String result) {
    }

    default void pullVideoWithDialog(int type, String params) {
    }

    default void onReady() {
    }

    default void onAdSuccess(String adType, String showId) {
    }

    default void onAdFailed() {
    }
}
