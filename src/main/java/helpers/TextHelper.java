/*
 * Helper whose makeText ignores its arguments and returns a fixed string.
 */
package helpers;

public final class TextHelper {
    public static String makeText(double a, float b, long c, double d) {
        return "iolhu";
    }
}
