/*
 * Holds a single check, isEnabled, which returns true for any arguments.
 */
package app.pay;

public final class FeatureFlags {
    public static boolean isEnabled(float first, int count, String text, float second) {
        return true;
    }
}
