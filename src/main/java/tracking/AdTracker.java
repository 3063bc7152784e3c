/*
 * Counts ad shows and clicks per ad type in two in-memory maps for the life of the process, and
 * logs each event at debug level. The alias methods funnel into trackShow or trackClick, so every
 * path updates the same counters. The three static getters return one shared instance.
 */
package tracking;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the ads' shows and clicks (by request id, ad type and network) as the adapters report them:
 * counts per ad type for this run, and a debug log line per event.
 */
public class AdTracker {
    private static final String TAG = "AdTracker";
    private static final AdTracker INSTANCE = new AdTracker();

    private final Map<Integer, Integer> shows = new HashMap<>();
    private final Map<Integer, Integer> clicks = new HashMap<>();
    private Application application;

    public static AdTracker getInstance() {
        return INSTANCE;
    }

    public static AdTracker instance() {
        return INSTANCE;
    }

    public static AdTracker getTracker() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public synchronized void trackShow(String requestId, int adType, String ecpm, String platform) {
        // Reading the count here is fine under the lock, because getShowCount synchronizes on the
        // same instance and Java locks are reentrant. A type seen for the first time starts from
        // 0, so its first show stores 1.
        shows.put(adType, getShowCount(adType) + 1);
        Log.d(TAG, "show " + adType + " " + platform + " " + requestId + " ecpm=" + ecpm);
    }

    public void trackImpression(String requestId, int adType, String price, String platform) {
        // The price is passed on in the ecpm slot and logged as ecpm.
        trackShow(requestId, adType, price, platform);
    }

    public void reportShow(String requestId, int adType, String ecpm, String platform) {
        trackShow(requestId, adType, ecpm, platform);
    }

    public synchronized void trackClick(String requestId, int adType, String platform) {
        clicks.put(adType, getClickCount(adType) + 1);
        Log.d(TAG, "click " + adType + " " + platform + " " + requestId);
    }

    public void reportClick(String requestId, int adType, String platform) {
        trackClick(requestId, adType, platform);
    }

    /**
     * An ad type never seen reports 0 instead of null.
     */
    public synchronized int getShowCount(int adType) {
        Integer n = shows.get(adType);
        return n == null ? 0 : n;
    }

    public synchronized int getClickCount(int adType) {
        Integer n = clicks.get(adType);
        return n == null ? 0 : n;
    }
}
