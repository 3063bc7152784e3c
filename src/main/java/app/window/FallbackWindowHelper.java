/*
 * Used where no notch handling applies: it always reports no notch and a status bar height of 0,
 * and its notch and full-screen steps only forward to the base ImmersiveHelper.
 */
package app.window;

import android.app.Activity;
import android.view.Window;

import app.notch.ImmersiveCallback;
import app.notch.ImmersiveHelper;

public class FallbackWindowHelper extends ImmersiveHelper {

    @Override
    public boolean hasNotch(Window window) {
        return false;
    }

    @Override
    public int getStatusBarHeight(Window window) {
        return 0;
    }

    @Override
    public void applyNotchMode(Activity activity, ImmersiveCallback callback) {
        super.applyNotchMode(activity, callback);
    }

    @Override
    public void applyFullScreen(Activity activity, ImmersiveCallback callback) {
        super.applyFullScreen(activity, callback);
    }

}
