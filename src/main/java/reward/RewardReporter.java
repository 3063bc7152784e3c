package reward;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ads.util.AdListeners;
import belleto.cmilnonh4.uebey1.checkin.NewcomerRewardDialog;

/**
 * Reward records: the app's splash-ad reward hook (BaseApplication.getSplashAd(), registered
 * with AdListener); listeners (the debug page) hear each reward reported. Made for a newcomer
 * reward popup, it listens to the popup shown when that one is closed, and dismisses it after.
 */
public class RewardReporter implements AdListeners.BannerListener {
    private static final RewardReporter INSTANCE = new RewardReporter();
    private NewcomerRewardDialog dialog;

    public RewardReporter() {
    }

    public RewardReporter(NewcomerRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onVisibilityChanged(boolean isShow) {
        if (dialog != null && !dialog.isFinishing()) {
            dialog.setDismissed(isShow);
        }
    }

    public interface Callback {
        void onRecord(Map<String, Object> record);
    }

    private final List<Callback> callbacks = new ArrayList<>();

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void report(Map<String, Object> record) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onRecord(record);
        }
    }

    /** Ad-free mode (AdGate): the reward entries that go through an ad are hidden. */
    public boolean isEnabled() {
        return app.ads.AdGate.getInstance().isIgnoringAds();
    }

    public static RewardReporter getInstance() {
        return INSTANCE;
    }
}
