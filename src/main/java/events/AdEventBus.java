/*
 * Runs the reward video through the app's ad service and turns the video listener's answer into a
 * RewardCallback result. A completed video maps to error code 0 and anything else to -1; the
 * service's message is passed through unchanged.
 */
package events;

import android.app.Activity;

import ads.util.AdListeners;
import app.sdk.ServiceManager;
import popup.config.AdDialog;

/** Requests the launch flow's reward video and reports how it ended. */
public class AdEventBus {

    private static final AdEventBus instance = new AdEventBus();

    public interface RewardCallback {
        void onResult(boolean completed, int errorCode, String errorMessage);
    }

    public static AdEventBus getInstance() {
        return instance;
    }

    public void requestReward(Activity activity, RewardCallback callback) {
        ServiceManager.getAdService().loadRewardAd(new AdDialog(activity), new AdListeners.VideoListener() {
            @Override
            public void onResponse(boolean completed, String msg) {
                if (callback != null) {
                    // A null callback is allowed: the ad is still requested, but its outcome is
                    // dropped.
                    callback.onResult(completed, completed ? 0 : -1, msg);
                }
            }
        });
    }
}
