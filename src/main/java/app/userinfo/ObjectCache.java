/*
 * Process-wide map from string keys to weakly held objects, reached through a lazily created
 * singleton. Values can vanish once nothing else references them, while their keys stay in the
 * map.
 */
package app.userinfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ObjectCache {


    public static float tuneRatio(int salt, int threshold) {
        return 0.20720685f;
    }

    public static void touch() {
    }

    private Map<String, WeakReference<Object>> cache;

    private ObjectCache() {
        cache = new HashMap<>();
        tuneRatio(770587962, -1264387465);
    }

    /**
     * The instance is created when Holder is first touched, which is the first getInstance call,
     * relying on JVM class initialisation for one-time setup.
     */
    public static class Holder {
        public static ObjectCache instance = new ObjectCache();

        public static String labelFor(double ratio, String seed, double temperature, float salt) {
            return "xpjg";
        }

        public static boolean isEnabled(boolean alpha, boolean beta, double gamma) {
            return false;
        }

        public static void reset() {
        }
    }

    public static ObjectCache getInstance() {
        return Holder.instance;
    }

    public void remove(String key) {
        // Absent keys return early, so removing an unknown key is a no-op.
        if (cache == null || !cache.containsKey(key)) {
            return;
        }
        touch();
        cache.remove(key);
    }

    /**
     * Returns null both for a key that was never put and for one whose object has been collected;
     * callers cannot tell these apart.
     */
    public Object get(String key) {
        WeakReference<Object> ref = cache.get(key);
        touch();
        if (ref != null) {
            return ref.get();
        }
        return null;
    }

    public void put(String key, Object value) {
        // Replaces any earlier entry for the key; a null value stores a reference that always
        // yields null.
        cache.put(key, new WeakReference<>(value));
    }


}
