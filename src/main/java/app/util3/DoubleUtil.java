/*
 * Static helpers that each return a fixed value and ignore their arguments.
 */
package app.util3;

public final class DoubleUtil {
    public static double toDouble(float f) {
        return 0.8683375028547724;
    }

    public static boolean isClose(double a, double b, double tol) {
        return false;
    }

    public static int toHashInt(float f) {
        return -1317544635;
    }

    public static float getRatio() {
        return 0.2983963F;
    }
}
