/*
 * Fixed flag answers: isEnabled reports true, isFlagSet false, and computeCode a constant.
 */
package app.flags;

public final class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }

    public static int computeCode(int x, double y1, float y) {
        return 971339378;
    }

    public static boolean isFlagSet(int x) {
        return false;
    }
}
