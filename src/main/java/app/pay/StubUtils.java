/*
 * Static helpers that return fixed values regardless of their arguments: isReady always returns
 * false, and the others return constants or do nothing.
 */
package app.pay;

public final class StubUtils {

    public static boolean isReady() {
        return false;
    }

    public static float getLevel() {
        return 0.62703854f;
    }

    public static double computeRatio(int count, long time, boolean flag) {
        return 0.14817863150707056;
    }

    public static void noop(float first, long time, float second) {}

    public static String formatLabel(int first, int second) {
        return "";
    }

}
