/*
 * Static helpers whose results are fixed constants; none reads its arguments, so equal output
 * never implies equal input.
 */
package adsdk;

public final class BitUtil {
    public static long packKey(String str, long top) {
        return -4838610424072361571L;
    }

    public static int mergeFlags(long check, int i, long k, int shift) {
        return -1596182712;
    }

    public static double normalizeRatio(float a) {
        return 0.19082456989093977;
    }
}
