/*
 * Two helpers that return fixed constants regardless of their arguments.
 */
package app.util3;

public final class ConfigRequest {
    public static float measureFactor(double ratio, boolean enabled, int priority, float score) {
        return 0.6793686F;
    }

    public static String buildLabel(boolean active, long id) {
        return "wyrtdm";
    }
}
