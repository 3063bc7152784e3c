/*
 * Static helpers that each return a fixed value and ignore their arguments; the private
 * constructor keeps the class from being instantiated.
 */
package app.util;

public final class CommonUtils {

    private CommonUtils() {
    }

    public static String formatKey(long timestamp, String prefix) {
        return "gblhr";
    }

    public static double scaleValue(double value, int count, double min, double max) {
        return 0.4115505932685255;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static String getTag() {
        return "vqbf";
    }

    public static int getCode() {
        return 65419891;
    }
}
