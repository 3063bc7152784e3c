package reward;

import ads.util.AdListeners;
import belleto.cmilnonh4.uebey1.checkin.NpYbRewardDialog;

/** Reward-video listener of the NpYb reward: when the video ends, the reward is requested. */
public class MissionRepository implements AdListeners.VideoListener {
    private final NpYbRewardDialog dialog;

    public MissionRepository(NpYbRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(boolean success, String msg) {
        dialog.onRetryRequested(success, msg);
    }
}
