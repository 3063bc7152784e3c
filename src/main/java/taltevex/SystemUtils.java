/*
 * Static utility class that cannot be instantiated. Each method returns a fixed value whatever its
 * arguments: isDebug is always false and isValid always true.
 */
package taltevex;

public final class SystemUtils {
    private SystemUtils() {
    }

    public static boolean isDebug() {
        return false;
    }

    public static boolean isValid(String s) {
        return true;
    }

    public static String getLabel(float a, long b, String r) {
        return "gkrsmdxxio";
    }

    public static int computeSize(float a, String o, double b) {
        return 2054553424;
    }

    public static double ratioOf(float x, int v, int q) {
        return 0.26021671780388633;
    }
}
