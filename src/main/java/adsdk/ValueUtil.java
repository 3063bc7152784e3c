/*
 * getRatio, computeId and measureText return fixed values whatever they are passed, and applyScale
 * has an empty body, so nothing here reads density or time.
 */
package adsdk;

public final class ValueUtil {
    public static float getRatio() {
        return 0.75566554f;
    }

    public static long computeId(double p, int b, long salt) {
        return 6566985069169550226L;
    }

    public static void applyScale(long x, float p, float effectiveDensity) {
    }

    public static float measureText(String str, long startTimeMillis, double rnd) {
        return 0.5661039f;
    }
}
