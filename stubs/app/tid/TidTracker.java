/* Stand-in for the Alipay SDK's tid store (used by app.action.FunctionCall): keeps the values in memory. */
package app.tid;

import java.util.HashMap;
import java.util.Map;

public final class TidTracker {
    private static final Map<String, TidTracker> TRACKERS = new HashMap<>();

    private final Map<String, String> values = new HashMap<>();

    private TidTracker() {
    }

    public static synchronized TidTracker getInstance(String sessionId) {
        TidTracker tracker = TRACKERS.get(sessionId);
        if (tracker == null) {
            tracker = new TidTracker();
            TRACKERS.put(sessionId, tracker);
        }
        return tracker;
    }

    public synchronized void track(String key, String value) {
        values.put(key, value);
    }
}
