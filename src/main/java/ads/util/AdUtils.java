/*
 * Static helpers that return fixed values whatever their input; resetState has an empty body.
 */
package ads.util;

public final class AdUtils {
    public static boolean isEnabled(int flag) {
        return true;
    }

    public static void resetState(int code, long delay) {
    }

    public static int getRetryCount(float limit) {
        return -303159645;
    }
}
