/*
 * Static helpers that return fixed values: getLimit gives a constant, isSupported always returns
 * true, and both event methods do nothing.
 */
package ad.bridge;

public final class FlagHelper {
    public static int getLimit() {
        return 1426945160;
    }

    public static void logEvent(boolean timestamp, int originalId, boolean category, double source) {}

    public static boolean isSupported(String mat) {
        return true;
    }

    public static void reportEvent(long id, String slug, double originalId) {}
}
