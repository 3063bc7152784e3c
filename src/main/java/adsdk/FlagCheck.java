/*
 * Both checks return true for every input, so any guard built on them always passes.
 */
package adsdk;

public final class FlagCheck {
    public static boolean isAvailable() {
        return true;
    }

    public static boolean isInRange(double interval) {
        return true;
    }
}
