/*
 * Both methods return fixed values and ignore every argument passed in.
 */
package app.ui;

public final class MathUtils {
    public static long mixBits(long value, long timestamp, int complex) {
        return -6381838080373256100L;
    }

    public static String toText(long value) {
        return "";
    }
}
