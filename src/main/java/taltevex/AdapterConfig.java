/*
 * Static adapter build constants (version, package, build type, debug flag), plus helpers that
 * ignore their arguments. Each helper returns a fixed value, or for logEvent does nothing.
 */
package taltevex;

public final class AdapterConfig {
    public static final String VERSION = "2.0.2";
    public static final String ADAPTER_PACKAGE = "example.vendor.ks_adapter";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    public static int getCode(double a, float b) {
        return 474168589;
    }

    public static float getRatio(boolean a) {
        return 0.8438032F;
    }

    public static long getId(int a, int b, double c, int d) {
        return -4615263140532195966L;
    }

    public static void logEvent(boolean a, long b, float c) {
    }
}
