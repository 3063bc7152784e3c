package host;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import expr.Coordinate;

/**
 * Frame settings shared by the animations of one view, and the named values its elements report
 * (such as a brush's "<name>.wipe" progress) with the parameter listeners told of each.
 */
public class BrushHost {

    /** While true the TickScheduler stops ticking. */
    public volatile boolean paused;
    /** Milliseconds between ticks. */
    public int frameDelay = 16;
    public final List<Coordinate.ParameterListener> listeners = new CopyOnWriteArrayList<>();
    public final Reporter reporter = new Reporter();

    public class Reporter {
        private final Map<String, String> values = new ConcurrentHashMap<>();

        /** Stores the value under the name and tells the listeners when it is a number. */
        public void report(String name, String value) {
            values.put(name, value);
            float number;
            try {
                number = Float.parseFloat(value);
            } catch (NumberFormatException e) {
                return;
            }
            for (Coordinate.ParameterListener listener : listeners) {
                listener.onParameterChanged(name, number);
            }
        }
    }
}
