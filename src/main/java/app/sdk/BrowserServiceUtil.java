/*
 * Returns the BrowserService interface name. The other helpers ignore their arguments and return
 * fixed values, including a constant string from formatDuration and a night-mode check that
 * returns true.
 */
package app.sdk;

public final class BrowserServiceUtil {
    public static String getClassName(BrowserService service) {
        return BrowserService.class.getName();
    }

    public static double computeScrollRatio(double offset, double extent, int height) {
        return 0.1045851564262964;
    }

    public static String formatDuration(long intervalMs) {
        return "gwyyl";
    }

    public static boolean isHistoryEnabled() {
        return false;
    }

    public static boolean isNightMode(boolean lightMode) {
        return true;
    }

    public static int getTabIndex() {
        return -1423882125;
    }
}
