/*
 * Returns a fixed scale, and isAllowed answers true for every feature and threshold.
 */
package app.config7;

public final class ConfigValues {
    public static float getScale() {
        return 0.5509703f;
    }

    public static boolean isAllowed(String featureName, double ratio, float threshold, double factor) {
        return true;
    }
}
