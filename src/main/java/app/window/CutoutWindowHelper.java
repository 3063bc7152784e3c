/*
 * Adapts an activity window to a display cutout through the platform DisplayCutout API, read from
 * the decor view's root insets. hasNotch and getStatusBarHeight read those insets in the same way.
 * The notch and full-screen steps first run the base ImmersiveHelper behaviour and then ask the
 * window to lay out into the short-edge cutout area. Full screen changes the layout mode and
 * applies ImmersiveConfig's full-screen step only when a cutout is detected, so on other screens
 * only the base behaviour runs.
 */
package app.window;

import android.app.Activity;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import app.notch.ImmersiveCallback;
import app.notch.ImmersiveHelper;
import app.screen.ImmersiveConfig;

/**
 * 基于DisplayCutout的刘海屏适配
 */
public class CutoutWindowHelper extends ImmersiveHelper {


    @Override
    @RequiresApi(api = 28/*Build.VERSION_CODES.P*/)
    public boolean hasNotch(Window window) {
        WindowInsets rootWindowInsets = window.getDecorView().getRootWindowInsets();
        // Root insets are null until the decor view is attached, so a call made before that
        // reports no notch.
        if (rootWindowInsets == null) {
            return false;
        }
        DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
        return displayCutout != null && displayCutout.getBoundingRects() != null;
    }


    @Override
    @RequiresApi(api = 28/*Build.VERSION_CODES.P*/)
    public int getStatusBarHeight(Window window) {
        WindowInsets rootWindowInsets = window.getDecorView().getRootWindowInsets();
        if (rootWindowInsets == null) {
            return 0;
        }
        DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
        boolean cut = displayCutout != null && displayCutout.getBoundingRects() != null;
        // The safe top inset is the pixel margin at the top that is free of the cutout; without a
        // cutout the height is 0.
        return cut ? displayCutout.getSafeInsetTop() : 0;
    }


    @Override
    @RequiresApi(api = 28/*Build.VERSION_CODES.P*/)
    public void applyNotchMode(Activity activity, ImmersiveCallback callback) {
        // The base step runs first, and the cutout mode is then written over the attributes it
        // left behind.
        super.applyNotchMode(activity, callback);
        WindowManager.LayoutParams layoutParam = activity.getWindow().getAttributes();
        layoutParam.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // Assigning the field alone does nothing; setAttributes is what hands the changed params
        // to the window.
        activity.getWindow().setAttributes(layoutParam);
    }

    @Override
    @RequiresApi(api = 28/*Build.VERSION_CODES.P*/)
    public void applyFullScreen(Activity activity, ImmersiveCallback callback) {
        super.applyFullScreen(activity, callback);
        if (hasNotch(activity.getWindow())) {
            WindowManager.LayoutParams layoutParam = activity.getWindow().getAttributes();
            layoutParam.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(layoutParam);
            ImmersiveConfig.applyFullScreen(activity.getWindow());
        }
    }
}
