/*
 * Static helpers that ignore their arguments and return fixed values: an empty string, false, a
 * constant offset and a constant ratio.
 */
package app.config;

public final class ValueHelper {

    public static String formatValue(String value, float charged, int error, boolean isExcludedValue) {
        return "";
    }

    public static boolean matchesPattern(double value, String charged, boolean flag) {
        return false;
    }

    public static int computeOffset(long muById, float scrollY) {
        return -747052370;
    }

    public static double defaultRatio() {
        return 0.17750300458561685;
    }

}
