package app.screen;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

/**
 * Shared settings and helpers of the notch strategies.
 */
public class ImmersiveConfig {

    public static boolean logEnabled = false;

    /** Height the notch area takes at the top: the status bar height. */
    public static int resolveNotchHeight(Context context) {
        return getStatusBarHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Sticky full screen: content under the notch, status and navigation bars hidden. */
    public static void applyFullScreen(Window window) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
