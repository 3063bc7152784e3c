/*
 * Helpers that ignore their inputs: a range check that returns true, an empty-value check that
 * returns false, an update that does nothing and a fixed hash.
 */
package app.sdk;

public final class MathUtil {
    public static boolean isWithinRange(double value, float range) {
        return true;
    }

    public static void updateRange(double value, float range) {
    }

    public static boolean isEmptyValue(int value, long timestamp) {
        return false;
    }

    public static long computeHash(float factor, double value1, double value2) {
        return 4515063022640219953L;
    }
}
