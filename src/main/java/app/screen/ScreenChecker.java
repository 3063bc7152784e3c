package app.screen;

import android.app.Activity;

/**
 * Window flags of a screen and whether it is still usable (not finishing or destroyed).
 */
public interface ScreenChecker {
    int getActivityFlags(Activity activity);

    boolean isActivityEnabled(Activity activity);
}
