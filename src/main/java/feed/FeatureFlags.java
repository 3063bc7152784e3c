/*
 * Four static helpers with fixed results: starAccessible is always true, applyStore is always
 * false, reduceWeight returns a constant, and bakeMessage does nothing.
 */
package feed;

public final class FeatureFlags {

    public static boolean starAccessible(String value, boolean flag) {
        return true;
    }

    public static float reduceWeight(float loadFactor) {
        return 0.068024695f;
    }

    public static void bakeMessage(int code, double ratio, String text) {
    }

    public static boolean applyStore(long timestamp, int count, String text) {
        return false;
    }
}
