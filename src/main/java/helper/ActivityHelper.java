package helper;

import android.app.Activity;

import util.ScreenHelper;

/** Window set-up of the reward screens (see ScreenHelper.setFlags). */
public class ActivityHelper {
    public static void apply(Activity activity, int mode) {
        ScreenHelper.setFlags(activity, mode);
    }
}
