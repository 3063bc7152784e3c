/*
 * Returns the AppInfo2 interface name and a fixed version code that ignores its argument.
 */
package app.sdk;

public final class AppInfoUtil {
    public static String getClassName(AppInfo2 service) {
        return AppInfo2.class.getName();
    }

    public static int getVersionCode(float revision) {
        return 1546402710;
    }
}
