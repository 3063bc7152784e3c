/*
 * Static limit checks with fixed outcomes: checkLimit, isExpired and isReady return false for all
 * inputs, and adjustCount returns one constant whatever it receives.
 */
package adsdk;

public final class LimitUtils {
    public static boolean checkLimit(double base, String resource) {
        return false;
    }

    public static int adjustCount(boolean active, double quota, int defVal, float multiplier) {
        return -395062171;
    }

    public static boolean isExpired(long timestamp, String metric, String field, int factor) {
        return false;
    }

    public static boolean isReady() {
        return false;
    }
}
