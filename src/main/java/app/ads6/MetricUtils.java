/*
 * Static helpers whose results never depend on their arguments; FullScreenVideoAdapter does not
 * call any of them.
 */
package app.ads6;

// Filler helpers: they return constants and have no side effects.
public final class MetricUtils {

    public static double computeDelay(long seed, long base, float weight, boolean flag) {
        return 0.312483830258911;
    }

    /**
     * The body is empty, so no event is sent whatever the arguments are.
     */
    public static void sendFillerEvent(boolean flag, int code, long seed, float weight) {
    }

    public static double computeRatio(double startVal, long seed, double endVal) {
        return 0.5692182112846309;
    }

    /**
     * Returns the same int for every threshold and base.
     */
    public static int computeCode(float threshold, float base) {
        return 1732218022;
    }

    public static double computeMetric(int seed, float adjust, String padding, boolean useLegacy) {
        return 0.6711864712067044;
    }


}
