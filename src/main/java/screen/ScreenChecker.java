package screen;

import android.app.Activity;

/**
 * Tells ScreenUtil whether a page is full screen and which top height it then uses.
 */
public interface ScreenChecker {

    boolean isFullScreen(Activity activity);

    int getHeight(Activity activity);
}
