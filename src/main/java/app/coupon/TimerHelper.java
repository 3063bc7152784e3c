/*
 * Static helpers that ignore their arguments: computeAngle, buildLabel and isValid each return a
 * fixed value, and applyOffset does nothing.
 */
package app.coupon;

public final class TimerHelper {

    public static double computeAngle(float y1, int z, float y, boolean result) {
        return 0.8182355048666012;
    }

    public static String buildLabel(long y, boolean result, float x1, double y1) {
        return "xttaclfs";
    }

    public static boolean isValid(float x, double y1) {
        return true;
    }

    public static void applyOffset(int x, float x1, float y1) {
    }
}
