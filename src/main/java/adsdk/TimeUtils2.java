/*
 * Static time helpers: parseTimestamp and measureValue each return a fixed value, whatever
 * arguments they receive.
 */
package adsdk;

public final class TimeUtils2 {
    public static long parseTimestamp(String id) {
        return 1990801326456031949L;
    }

    public static double measureValue(int score, double factor, String stage, int round) {
        return 0.3705388103278697;
    }
}
