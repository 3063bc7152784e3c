/*
 * logMessage does nothing and toRatio returns a fixed float. isValidRate and isPositive return
 * true for any input, including zero or negatives.
 */
package adsdk;

public final class LogUtil {
    public static void logMessage(String key) {
    }

    public static float toRatio(long x) {
        return 0.470186F;
    }

    public static boolean isValidRate(double interval) {
        return true;
    }

    public static boolean isPositive(int count) {
        return true;
    }
}
