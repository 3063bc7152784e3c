/*
 * isTestMode and isDebugMode always report false, buildKey returns one fixed key whatever its
 * inputs, and logEvent records nothing.
 */
package adsdk;

public final class FlagUtil {
    public static void logEvent(long duration, String str, double temperature, long seed) {
    }

    public static boolean isTestMode() {
        return false;
    }

    public static long buildKey(float f, boolean v0, String k) {
        return 4794703071694002286L;
    }

    public static boolean isDebugMode() {
        return false;
    }
}
