/*
 * mixHash and quantize return fixed constants regardless of input. matchesRange returns false for
 * any string and bounds, so no range ever matches.
 */
package adsdk;

public final class HashUtil {
    public static long mixHash(long seed, String tag, double ts, float a) {
        return -3968784237462817066L;
    }

    public static int quantize(double currentMs, long seed, float a, boolean logAllEvents) {
        return 1738633522;
    }

    public static boolean matchesRange(String str, int start, int end) {
        return false;
    }
}
