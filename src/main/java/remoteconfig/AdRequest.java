package remoteconfig;

import app.remote.ConfigCache;

/**
 * A/B test data of the app server, by experiment flag.
 */
public class AdRequest {
    public interface Callback {
        void onResult(Object data);
    }

    private final ConfigCache cache = new ConfigCache();

    public void fetchAbTest(int flag, Callback callback) {
        cache.fetch(flag, callback::onResult);
    }
}
