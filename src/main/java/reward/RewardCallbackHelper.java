package reward;

import ads.util.AdListeners;
import app.sdk.newcomer.base.result.CheckinResultDialog;

/**
 * Reward-video listener of the check-in result popup: when the video ends, the popup gets the
 * result (whether the reward was verified) for its callback id.
 */
public class RewardCallbackHelper implements AdListeners.VideoListener {
    private final CheckinResultDialog dialog;
    private final String callbackId;
    private boolean verified;

    public RewardCallbackHelper(CheckinResultDialog dialog, String callbackId) {
        this.dialog = dialog;
        this.callbackId = callbackId;
    }

    @Override
    public void onResponse(boolean result, String msg) {
        dialog.onRewardResult(callbackId, verified && result, msg);
    }

    @Override
    public void onRewardVerify() {
        verified = true;
    }
}
