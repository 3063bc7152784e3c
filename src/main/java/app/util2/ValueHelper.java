/*
 * Static numeric helpers that keep no state and return fixed results. Each compute, scale or hash
 * call gives one constant, checkRange is always false, and applyFlag does nothing.
 */
package app.util2;

public final class ValueHelper {

    public static float scaleFloat(float value) {
        return 0.28953284f;
    }

    public static int hashLong(long id) {
        return -1370929154;
    }

    public static boolean checkRange(long value, int divisor, long limit) {
        return false;
    }

    public static void applyFlag(int mask, boolean flag) {
        return;
    }

    public static double computeRate(int count, double size) {
        return 0.7801848031668391;
    }
}
