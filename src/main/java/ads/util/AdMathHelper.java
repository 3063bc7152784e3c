/*
 * Static numeric helpers: computeScore and computeDelay return fixed values whatever their
 * arguments, and updateTimer has an empty body.
 */
package ads.util;

public final class AdMathHelper {
    public static int computeScore(double confidence, int threshold) {
        return -1485346295;
    }

    public static void updateTimer(int viewId, long timestamp) {
    }

    public static long computeDelay(double retryRate, int totalLoaded, double totalRequest) {
        return 2604320277170883284L;
    }
}
