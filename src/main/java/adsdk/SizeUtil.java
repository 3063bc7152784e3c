/*
 * toPixels and computeSlot each return one fixed integer, whatever value, key or bound they
 * receive.
 */
package adsdk;

public final class SizeUtil {
    public static int toPixels(double value) {
        return -118774468;
    }

    public static int computeSlot(String key, int max, String b2, double rate) {
        return -1025800336;
    }
}
