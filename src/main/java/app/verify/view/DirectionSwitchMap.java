/*
 * Holds static helpers whose results never depend on their arguments: prepare does nothing, and
 * the other two return fixed values.
 */
package app.verify.view;

public class DirectionSwitchMap {

    public static void prepare() {
    }

    public static String blankLabel(boolean flag, float factor, double ratio) {
        return "";
    }

    public static boolean isEnabledFlag(String label, boolean enabled, long stamp) {
        return true;
    }

}
