package display;

import android.app.Activity;

import app.ads2.DisplayUtils;
import app.bridge.AppUtils;

/** Top insets for pages drawn under the status bar: the display cutout, or else the status bar. */
public class NotchUtils {
    public static boolean hasNotch(Activity activity) {
        return AppUtils.getNotchHeight(activity) > 0;
    }

    public static int getNotchHeight(Activity activity) {
        return AppUtils.getNotchHeight(activity);
    }

    public static int getStatusBarHeight(Activity activity) {
        return DisplayUtils.getStatusBarHeight(activity);
    }
}
