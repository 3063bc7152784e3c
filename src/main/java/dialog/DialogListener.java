package dialog;

import ads.util.AdListeners;
import client.reward.main.checkin.activity.SignInBaseActivity;

/**
 * Listens to the popup shown when the sign-in screen's close button is tapped: once the popup
 * is gone (or none could be shown), the sign-in screen closes.
 */
public class DialogListener implements AdListeners.BannerListener {
    private final SignInBaseActivity activity;

    public DialogListener(SignInBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(boolean isShow) {
        if (activity != null && !activity.isFinishing()) {
            activity.setClosing(isShow);
        }
    }
}
