/*
 * Holds one ConfigLoader bound to the function config path; report runs that loader and forwards
 * its result, or null, to the callback.
 */
package app.remote;

/**
 * The app's function config from the app server.
 */
public class RewardReporter {
    static final String PATH = "config/function";
    private static final RewardReporter INSTANCE = new RewardReporter();
    private final ConfigLoader loader = new ConfigLoader(PATH);

    public static RewardReporter getInstance() {
        return INSTANCE;
    }

    public void report(ConfigLoader.Callback callback) {
        loader.load(callback);
    }
}
