/*
 * Numeric helpers whose bodies ignore their parameters. computeWeight, logScale, mixSeed,
 * parseCode and estimateRatio each return one fixed constant, so parseCode gives the same number
 * for any string, null included.
 */
package adsdk;

public final class MathHelper {
    public static float computeWeight(int i, double windowWidth, int i2, String targetAssId) {
        return 0.08625412F;
    }

    public static double logScale(double value) {
        return 0.7709521902084904;
    }

    public static long mixSeed(float fraction, long seed, int d) {
        return -8364445270341730783L;
    }

    public static int parseCode(String code) {
        return 531406687;
    }

    public static float estimateRatio(String nSequence, long position, double windowStart) {
        return 0.46829838F;
    }
}
