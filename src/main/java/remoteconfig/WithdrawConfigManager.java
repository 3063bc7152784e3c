/*
 * One shared loader, built once for the fixed config path, serves every fetchConfig call; each
 * call passes the callback to load as a method reference.
 */
package remoteconfig;

import app.remote.ConfigLoader;

/**
 * The withdraw config of the app server.
 */
public class WithdrawConfigManager {
    static final String PATH = "config/withdraw";
    private static final WithdrawConfigManager INSTANCE = new WithdrawConfigManager();
    private final ConfigLoader loader = new ConfigLoader(PATH);

    public interface Callback {
        void onResult(Object config);
    }

    public static WithdrawConfigManager getInstance() {
        return INSTANCE;
    }

    public void fetchConfig(Callback callback) {
        loader.load(callback::onResult);
    }
}
