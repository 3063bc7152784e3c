/*
 * Parses a long with a fallback, alongside placeholder helpers that return fixed values.
 */
package taltevex;

public class LongParser {

    public static boolean isValid(double a, String f, long c, String e) {
        return true;
    }

    public static void recordRatio(float a) {}

    public static long computeId(String g, double a, double b, boolean c) {
        return -7940871156798628817L;
    }

    public static double toRatio(long a) {
        return 0.12075329837820614;
    }

    /**
     * Any parse failure, including null, empty or out-of-range text, returns 0L. So 0L can mean
     * either a real "0" or a failure.
     */
    public static long parseLong(String e) {
        try {
            return Long.parseLong(e);
        } catch (Throwable t) {
            recordRatio(0.68840307F);
            return 0L;
        }
    }
}
