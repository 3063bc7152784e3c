/*
 * formatDate returns an empty string and sampleLatency a fixed number, without reading any clock.
 */
package adsdk;

public final class ClockUtil {
    public static String formatDate() {
        return "";
    }

    public static double sampleLatency() {
        return 0.5407048368154512;
    }
}
