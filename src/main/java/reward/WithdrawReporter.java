/*
 * Passes each reported withdraw record to every callback registered on the single shared instance.
 * The shown code only adds callbacks; none are removed.
 */
package reward;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Withdraw records for the debug page: listeners hear each record reported.
 */
public class WithdrawReporter {
    private static final WithdrawReporter INSTANCE = new WithdrawReporter();

    public interface Callback {
        void onRecord(Map<String, Object> record);
    }

    private final List<Callback> callbacks = new ArrayList<>();

    public static WithdrawReporter getInstance() {
        return INSTANCE;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void report(Map<String, Object> record) {
        // Loops over a copy, so a callback can register another during a report without a
        // ConcurrentModificationException.
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onRecord(record);
        }
    }
}
