/*
 * Static helpers whose results ignore their inputs: computeRatio and measure return fixed numbers,
 * and log has an empty body.
 */
package popup.config;

public final class NumericHelper {

    public static double computeRatio(long first, long second, int count) {
        return 0.939057043540392;
    }

    public static void log(float value, String message) {
    }

    public static float measure(float value, long stamp, int index) {
        return 0.19858223F;
    }

}
