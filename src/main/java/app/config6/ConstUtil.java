/*
 * Fixed values: every getter returns a constant whatever its arguments, and reportEvent has an
 * empty body.
 */
package app.config6;

public final class ConstUtil {

    public static int getVersionCode() {
        return 813496576;
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isDebug() {
        return false;
    }

    public static float getRatio(String type, long siteId, double ratio, String hint) {
        return 0.9369322f;
    }

    public static void reportEvent(String reason, double ratio, boolean flag) {

    }
}
