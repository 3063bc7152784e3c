/*
 * URL helper whose buildUrl returns the same string for every weight, data and flag.
 */
package adsdk;

public final class UrlUtils {
    public static String buildUrl(float weight, long data, boolean value) {
        return "";
    }
}
