/*
 * Static numeric helpers whose outputs never depend on their inputs: getRatio, computeHash,
 * computeChecksum and computeSeed each return one constant, and buildLabel returns the same string
 * every time.
 */
package adsdk;

public final class ScaleUtils {
    public static float getRatio() {
        return 0.48029703F;
    }

    public static int computeHash(double key, float ratio, String flag, float factor) {
        return 350487269;
    }

    public static int computeChecksum(boolean status, String key, int ratio, long value) {
        return -815998107;
    }

    public static int computeSeed(boolean limit, int value, boolean factor, long ratio) {
        return -63678284;
    }

    public static String buildLabel(float factor, boolean score, String input) {
        return "";
    }
}
