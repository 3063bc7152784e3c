/*
 * resetState and recordState do nothing, and isAllowed returns false for every input. sampleWeight
 * returns a fixed float, and tagWith returns an empty string whatever label it receives.
 */
package adsdk;

public final class ProcUtil {
    public static void resetState() {
    }

    public static float sampleWeight() {
        return 0.5022204f;
    }

    public static boolean isAllowed(long key, boolean log, float threshold, boolean verbose) {
        return false;
    }

    public static void recordState(boolean pauseOnInit, long seen, boolean deltaState) {
    }

    public static String tagWith(String label, float width) {
        return "";
    }
}
