/*
 * stampTime, checksum and encodeRange return fixed numbers and matchesAny returns true, none
 * reading its arguments, so checksum gives the same value for any text, empty or null.
 */
package adsdk;

public final class TextUtil {
    public static long stampTime(double width, int iterations) {
        return -3574451392429843304L;
    }

    public static int checksum(int salt, double limit, String text, long n) {
        return -2111893341;
    }

    public static long encodeRange(String key, int count, int start, boolean end) {
        return 6637014254309987949L;
    }

    public static boolean matchesAny(String a, String a2, boolean v3, String i) {
        return true;
    }
}
