/*
 * Single instance that hands fetchConfig to the app-side reporter's report call, wrapping the
 * callback as a method reference.
 */
package remoteconfig;

/**
 * The function config for the QFQ SDK.
 */
public class RewardReporter {
    private static final RewardReporter INSTANCE = new RewardReporter();

    public interface Callback {
        void onResult(Object config);
    }

    public static RewardReporter getInstance() {
        return INSTANCE;
    }

    public void fetchConfig(Callback callback) {
        app.remote.RewardReporter.getInstance().report(callback::onResult);
    }
}
