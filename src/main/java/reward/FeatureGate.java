package reward;

import ads.util.AdListeners;
import belleto.cmilnonh4.uebey1.checkin.NpYbRewardDialog;

/** Listener of the full-screen ad of the NpYb reward: once it has been shown, the reward is requested. */
public class FeatureGate implements AdListeners.BannerListener {
    private final NpYbRewardDialog dialog;

    public FeatureGate(NpYbRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdShow() {
        dialog.notifyRewardState(false);
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onVisibilityChanged(boolean isShow) {
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
    }

    @Override
    public void onResponse(boolean b, String msg) {
    }

    @Override
    public void onAdClicked() {
    }
}
