/*
 * Static helpers with fixed results: computeCode and isActive return constants, while update and
 * reset do nothing.
 */
package app.registry;

public class PlaceholderHelper {

    public static int computeCode(int x1, float x, boolean result) {
        return 274310279;
    }

    public static boolean isActive(int x, long x1) {
        return false;
    }

    public static void update(String value, long time, boolean start, String tag) {
    }

    public static void reset(float x) {
    }
}
