/*
 * Static range helpers with fixed results: isWithinRange is true and matchesPattern is false for
 * any input. calcFraction and getWeight return constants independent of their arguments.
 */
package adsdk;

public final class RangeUtils {
    public static float calcFraction(long total, long actual) {
        return 0.3002466F;
    }

    public static boolean isWithinRange(long id, double threshold, String input, float factor) {
        return true;
    }

    public static boolean matchesPattern(String value, String alias, int flags) {
        return false;
    }

    public static float getWeight(boolean active, int level) {
        return 0.5492298F;
    }
}
