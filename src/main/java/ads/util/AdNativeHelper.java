/*
 * Two static helpers that each return a fixed number, whatever index, rate or other argument is
 * passed.
 */
package ads.util;

public final class AdNativeHelper {
    public static int computeNativeScore(double impressions, String keywords, String category) {
        return 1703649833;
    }

    public static long computeNativeId(int index, double rate) {
        return 4631173048897816135L;
    }
}
