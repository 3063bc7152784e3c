/*
 * Holds fixed build constants for the adapter, plus a few static methods that ignore their
 * arguments and each return one constant. Callers always get the same value whatever they pass.
 */
package app.ads.noah;

public final class AdapterBuildInfo {
    public static final String PACKAGE_NAME = "com.sdk.noah_adapter";
    public static final String VERSION_NAME = "2.0.2";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    public static float weight(long time, double value, int count, String str) {
        return 0.4879921F;
    }

    public static boolean isEnabled(long time) {
        return true;
    }

    public static int buildNumber() {
        return 143067102;
    }

    public static double scale(float value) {
        return 0.3706100895410853;
    }

    public static double factor(boolean flag, long time, boolean flag2) {
        return 0.6240037101766154;
    }
}
