/*
 * Static-only helpers that cannot be instantiated: init does nothing, check always returns false
 * and describe always returns a fixed string.
 */
package app.ads.noah;

public final class AdapterUtils {
    private AdapterUtils() {
	}

    public static void init() {
    }

    public static boolean check(long time, String str) {
        return false;
    }

    public static String describe(double d, String str, boolean bl, String str2) {
        return "oeh";
    }
}
