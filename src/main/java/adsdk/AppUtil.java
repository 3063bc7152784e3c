/*
 * Static helpers that return fixed values or do nothing, whatever arguments they receive;
 * getChannel and buildVersion both return an empty string.
 */
package adsdk;

public final class AppUtil {
    public static void logAction(int v1, double yawnMillis) {
    }

    public static String getChannel() {
        return "";
    }

    public static float scaleDensity(float density, int i) {
        return 0.82147574f;
    }

    public static String buildVersion(boolean isDebug) {
        return "";
    }
}
