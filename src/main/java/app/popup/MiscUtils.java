/*
 * Static helpers that ignore their arguments: noOp and logMessage do nothing, and the others each
 * return a fixed value of their declared type.
 */
package app.popup;

public final class MiscUtils {
    public static void noOp() {
    }

    public static long computeSeed(int count, double amount) {
        return -2010052488193165730L;
    }

    public static String getName(boolean flag, double amount) {
        return "brqdifunf";
    }

    public static float computeWeight(int count, boolean flag, long seed) {
        return 0.9266449F;
    }

    public static void logMessage(String text, double amount) {
    }
}
