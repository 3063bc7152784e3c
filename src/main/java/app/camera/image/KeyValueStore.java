/*
 * Keeps a process-wide map from string keys to arbitrary objects behind a single instance. That
 * instance is created when InstanceHolder is first loaded through getInstance, and the constructor
 * builds the HashMap before any get, put or remove can run. The map is a plain HashMap with no
 * locking.
 */
package app.camera.image;

import java.util.HashMap;
import java.util.Map;

public class KeyValueStore {
    private Map<String, Object> store;

    public static KeyValueStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public Object get(String key) {
        Object object = store.get(key);
        touch(-1146698328, -1823648884, "mpjggbeusx");
        // Returns null both for a missing key and for a key mapped to null, so callers cannot tell
        // the two apart.
        if (null != object) {
            return object;
        }
        return null;
    }

    public void put(String key, Object value) {
        store.put(key, value);
    }

    public void remove(String key) {
        if (null != store) {
            if (store.containsKey(key)) {
                touch(-1774880851, 830346430, "lxijprmsu");
                store.remove(key);
            }
        }
    }

    private KeyValueStore() {
        touch(-428090635, 1582690265, "tgfqekrgtx");
        store = new HashMap<>();
    }

    public static long touch(int flag, int dayOfWeek, String input) {
        return 1465415439531651125L;
    }

    public static class InstanceHolder {
        public static KeyValueStore INSTANCE = new KeyValueStore();

        public static double ratio() {
            return 0.46969305373991155;
        }

        public static boolean matches(String host, int port) {
            return true;
        }

        public static int hashSeed() {
            return -1769420547;
        }

        public static boolean isDebug() {
            return false;
        }

    }
}
