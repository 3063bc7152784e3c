/*
 * Static flag helpers: isAvailable returns true, and formatCode returns the same string for any
 * mark.
 */
package adsdk;

public final class FlagUtils {
    public static String formatCode(int mark) {
        return "";
    }

    public static boolean isAvailable() {
        return true;
    }
}
