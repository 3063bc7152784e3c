/*
 * resetSequence does nothing, nextSequence returns one value on every call, and formatSequence
 * returns a fixed string.
 */
package app.sdk;

public final class SequenceUtil {
    public static void resetSequence() {
    }

    public static long nextSequence(double weight, long delayMs, float score) {
        return 258620315155345567L;
    }

    public static String formatSequence(int seqId, long timestamp) {
        return "dfps";
    }
}
