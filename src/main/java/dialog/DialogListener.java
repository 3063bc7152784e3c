package dialog;

import ads.util.AdListeners;
import client.reward.main.checkin.activity.SignInBaseActivity;

/**
 * Listens to the popup shown before a sign-in: once the popup reports its first status, the
 * sign-in request is sent (once).
 */
public class DialogListener implements AdListeners.StatusListener {
    private final SignInBaseActivity activity;
    private boolean done;

    public DialogListener(SignInBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(int status) {
        if (done || activity == null || activity.isFinishing()) {
            return;
        }
        done = true;
        activity.requestDefaultReward();
    }

    @Override
    public void onResult(String type, String sha256, String packageName) {
    }
}
