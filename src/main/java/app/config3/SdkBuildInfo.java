/*
 * Fixed build identifiers for the SDK, plus two static methods that ignore their arguments:
 * isTestMode always returns false and resolveCode returns a constant.
 */
package app.config3;

public final class SdkBuildInfo {
    public static final String APP_ID = "belleto.cmilnonh4.uurxlsrmpw6";
    public static final String VERSION_CODE = "169";
    public static final String VERSION_NAME = "1.6.9";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    public static boolean isTestMode() {
        return false;
    }

    public static int resolveCode(boolean flag) {
        return 361742608;
    }

}
