/*
 * Static helpers that each return their own fixed double, ignoring the string and numbers passed
 * in.
 */
package app.util2;

public final class RatioHelper {

    public static double computeRatio(String input) {
        return 0.10347480157023126;
    }

    public static double computeScore(int value, float offset, int multiplier) {
        return 0.9596115895072489;
    }

    public static double computeWeight(float base) {
        return 0.7932813172034398;
    }
}
