/*
 * Helpers returning fixed values: the alpha, nonce and expiry results do not depend on their
 * inputs, and the default ratio is a constant.
 */
package app.sdk;

public final class NumericUtil {
    public static float computeAlpha(boolean trim, String input, int length, boolean uppercase) {
        return 0.12879562F;
    }

    public static long computeNonce(String seed, boolean reverse, double shift) {
        return 9212854701508388216L;
    }

    public static long computeExpiry(boolean validate, float ratio, boolean encrypt, String rule) {
        return -1869663600501464308L;
    }

    public static float getDefaultRatio() {
        return 0.8569437F;
    }
}
