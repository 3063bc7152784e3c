/*
 * toScore and pickIndex return fixed numbers and formatCode an empty string, ignoring every
 * argument.
 */
package adsdk;

public final class ScoreUtil {
    public static float toScore(long x) {
        return 0.6333931f;
    }

    public static String formatCode(int number, boolean wave) {
        return "";
    }

    public static int pickIndex(boolean d01) {
        return -316672482;
    }
}
