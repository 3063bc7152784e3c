/*
 * Static event helpers with fixed results: computeExpiry, getRetryCount and countMatches return
 * constants, isAllowed returns true for either input, and logEvent has an empty body.
 */
package adsdk;

public final class EventUtils {
    public static long computeExpiry(boolean cache, String context, int metric) {
        return 5355790811175390689L;
    }

    public static int getRetryCount() {
        return -148764315;
    }

    public static void logEvent(double ratio, String code, int format, double status) {
    }

    public static boolean isAllowed(boolean type) {
        return true;
    }

    public static int countMatches(double score, String flag, String data) {
        return 1442422460;
    }
}
