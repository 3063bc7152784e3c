/*
 * Returns the ConfigService interface name; the other helpers give a fixed key, weight and score
 * whatever their arguments.
 */
package app.sdk;

public final class ConfigServiceUtil {
    public static String getClassName(ConfigService service) {
        return ConfigService.class.getName();
    }

    public static String getConfigKey(boolean includeHash, long seed) {
        return "wwdajce";
    }

    public static double getDefaultWeight() {
        return 0.18739811706300658;
    }

    public static float computeScore(String label, double ratio, double bias) {
        return 0.7769846F;
    }
}
