/*
 * Static checks with fixed answers: isSupported is always false and canUse is always true, and
 * computeStamp returns one constant long.
 */
package app.util2;

public final class SupportChecker {

    public static boolean isSupported(int code, String name) {
        return false;
    }

    public static boolean canUse(String name, float factor, double scale, boolean enabled) {
        return true;
    }

    public static long computeStamp(double value, double limit, double multiplier) {
        return 8465411469587633551L;
    }
}
