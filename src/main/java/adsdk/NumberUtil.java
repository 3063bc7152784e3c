/*
 * emitTrace has an empty body, while combineIds, similarity and toggleSeed return fixed constants,
 * so similarity scores any two strings the same.
 */
package adsdk;

public final class NumberUtil {
    public static void emitTrace(String key, double timeoutSec, boolean v2, long n) {
    }

    public static long combineIds(int v2, int v3) {
        return 4346030014183056821L;
    }

    public static double similarity(String a, String a2) {
        return 0.0156335623420355;
    }

    public static long toggleSeed(boolean enable, double chance) {
        return 645511690746364734L;
    }
}
