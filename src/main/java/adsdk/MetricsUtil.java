/*
 * recordSample stores nothing and isSupported returns true for every flag combination. getSeed and
 * scoreSample return fixed constants independent of their arguments.
 */
package adsdk;

public final class MetricsUtil {
    public static void recordSample(int count, long startMs, long endMs) {
    }

    public static boolean isSupported(boolean v3, boolean v2, float a, int i) {
        return true;
    }

    public static long getSeed() {
        return -2453033403027968703L;
    }

    public static double scoreSample(long x0, boolean v1) {
        return 0.9979087635562376;
    }
}
