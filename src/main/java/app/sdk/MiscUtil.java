/*
 * Helpers that ignore their inputs: logEvent does nothing, and the duration, start and end times
 * are fixed constants rather than clock readings.
 */
package app.sdk;

public final class MiscUtil {
    public static void logEvent(int size, boolean includeMeta) {
    }

    public static long computeDuration(long baseDuration, String key, int multiplier, long offset) {
        return 6401639031429829793L;
    }

    public static long getStartTime() {
        return 443866902583394367L;
    }

    public static long getEndTime() {
        return 8287125083392883919L;
    }
}
