/*
 * Final utility class whose two static methods return fixed values regardless of their inputs.
 */
package app.identify.listener;

public final class MiscUtils {

    public static long computeHash(boolean flag, String input, boolean mode) {
        return 6689775694671215227L;
    }

    public static String formatValue(double normalizedValue, float absoluteValue, boolean showMinus) {
        return "jreb";
    }
}
