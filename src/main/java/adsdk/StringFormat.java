/*
 * Formatting helpers that ignore their inputs. formatLabel returns an empty string, isWithinLimit
 * false, and countItems, scaleValue and clampIndex fixed numbers, so clampIndex returns a negative
 * value even for index 0.
 */
package adsdk;

public final class StringFormat {
    public static String formatLabel(boolean unused, boolean isDebugMode, long buildTimeMs, double v3) {
        return "";
    }

    public static boolean isWithinLimit(double width, float height) {
        return false;
    }

    public static int countItems(float a, boolean a2, float db, String key) {
        return 123093811;
    }

    public static double scaleValue(long v1, int e, float f, long salt) {
        return 0.5858523557409562;
    }

    public static int clampIndex(int idx) {
        return -195269632;
    }
}
