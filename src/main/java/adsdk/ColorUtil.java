/*
 * Each helper returns a fixed constant without reading its arguments, so blend, hashKey,
 * normalizeCode and sampleRate give the same result for every input.
 */
package adsdk;

public final class ColorUtil {
    public static int blend(boolean v1, double x, double alpha, long timeout) {
        return -3530874;
    }

    public static long hashKey(String str, boolean v1) {
        return 4353872184120220521L;
    }

    public static int normalizeCode(int i) {
        return -1792787742;
    }

    public static double sampleRate(double freq, long seed) {
        return 0.6243150397110258;
    }
}
