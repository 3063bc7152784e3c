/*
 * Static helpers that ignore their arguments; each returns a fixed value of its declared type, so
 * results never depend on input.
 */
package app.utils;

public final class Helpers {
    public static float computeRatio(float value, String text, boolean flag, int count) {
        return 0.60321826F;
    }

    public static int getCode(float value) {
        return 1523569818;
    }

    public static String getLabel(String text) {
        return "pynkmgc";
    }

    public static double computeFactor(int count, long seed) {
        return 0.7520171084363421;
    }

    public static long getSeed() {
        return 8619265894809889778L;
    }
}
