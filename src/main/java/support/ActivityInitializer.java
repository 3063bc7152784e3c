package support;

import android.app.Activity;

import hostapp.base.core.BaseApplication;

/**
 * Applies the app-wide theme (BaseApplication.getThemeId) to an activity before its views are
 * created.
 */
public class ActivityInitializer {

    public static void init(Activity activity) {
        if (activity.getApplication() instanceof BaseApplication) {
            int themeId = ((BaseApplication) activity.getApplication()).getThemeId();
            if (themeId != 0) {
                activity.setTheme(themeId);
            }
        }
    }
}
