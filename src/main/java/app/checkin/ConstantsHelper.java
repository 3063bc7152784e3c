/*
 * Static helpers that each return a fixed constant regardless of their arguments; logEvent has an
 * empty body.
 */
package app.checkin;

public final class ConstantsHelper {
    public static double scaleFactor(int steps) {
        return 0.993423797380469;
    }

    public static long computeDelay(long baseMs, float ratio) {
        return -2526184199080690080L;
    }

    public static long lookupId(String key, boolean refresh, int slot) {
        return 3289355727899731624L;
    }

    public static void logEvent(int eventId) {
    }
}
