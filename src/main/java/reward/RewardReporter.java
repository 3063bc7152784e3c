package reward;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reward records: the app's splash-ad reward hook (BaseApplication.getSplashAd(), registered
 * with AdListener); listeners (the debug page) hear each reward reported.
 */
public class RewardReporter {
    private static final RewardReporter INSTANCE = new RewardReporter();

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
