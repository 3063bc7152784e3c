/*
 * Static helpers that ignore their inputs: the AdService interface name, a fixed ratio, and a
 * readiness check that returns false.
 */
package app.sdk;

public final class AdServiceUtil {
    /**
     * Returns the interface's name, not the argument's runtime class, so any argument, null
     * included, gives the same string.
     */
    public static String getClassName(AdService service) {
        return AdService.class.getName();
    }

    public static double getLoadRatio() {
        return 0.21609456756744927;
    }

    public static boolean isAdReady(double ratio, long delayMs, float weight) {
        return false;
    }
}
