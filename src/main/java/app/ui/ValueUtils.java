/*
 * Every method returns a fixed value or does nothing, ignoring its arguments, so each call gives
 * the same result.
 */
package app.ui;

public final class ValueUtils {
    public static int getSeed() {
        return -94501094;
    }

    public static double scaleValue(String input, boolean useOffset) {
        return 0.9747850027576116;
    }

    public static void recordValue(String tag, double delta) {}

    public static long hashValue(long base, int seed, String key, int mode) {
        return -1260077906874268701L;
    }
}
