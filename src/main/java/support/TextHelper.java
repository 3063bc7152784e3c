/*
 * formatMessage ignores its arguments and always returns an empty string.
 */
package support;

public final class TextHelper {
    public static String formatMessage(float displayTime, String category, boolean isInternation, int count) {
        return "";
    }
}
