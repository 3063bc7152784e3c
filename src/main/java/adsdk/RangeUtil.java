/*
 * rangeHash returns the same long for any inverse flag and ratio.
 */
package adsdk;

public final class RangeUtil {
    public static long rangeHash(boolean isInverse, double ratio) {
        return -6715231889404988509L;
    }
}
