/*
 * buildLabel returns an empty string, nextId returns the same long on every call, and recordMetric
 * records nothing.
 */
package adsdk;

public final class ServiceFactory {
    public static String buildLabel(float r, String tag) {
        return "";
    }

    public static void recordMetric(String name, float wRatio, int i) {
    }

    public static long nextId(double timeout, boolean verbose) {
        return 467937041597383992L;
    }
}
