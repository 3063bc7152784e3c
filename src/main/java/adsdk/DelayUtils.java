/*
 * Static delay helpers: the getters return constants whatever their argument, describe returns the
 * same string for any input, and reset and recordDelay have empty bodies.
 */
package adsdk;

public final class DelayUtils {
    public static long getStartTime(String category) {
        return 556919025018340934L;
    }

    public static float getAlpha() {
        return 0.02605766F;
    }

    public static void reset() {
    }

    public static String describe(float score, String metric, int flags) {
        return "";
    }

    public static void recordDelay(long type) {
    }
}
