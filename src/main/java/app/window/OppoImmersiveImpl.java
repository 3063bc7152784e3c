package app.window;

import android.app.Activity;
import android.view.Window;

import app.notch.ImmersiveCallback;
import app.notch.ImmersiveHelper;
import app.screen.ImmersiveConfig;

/**
 * Notch strategy for the third ROM family on Android 8.x: the notch is a declared system feature
 * and is as high as the status bar.
 */
public class OppoImmersiveImpl extends ImmersiveHelper {

    @Override
    public boolean hasNotch(Window window) {
        return window != null && window.getContext().getPackageManager()
                .hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    @Override
    public int getStatusBarHeight(Window window) {
        return hasNotch(window) ? ImmersiveConfig.getStatusBarHeight(window.getContext()) : 0;
    }

    @Override
    public void applyFullScreen(Activity activity, ImmersiveCallback callback) {
        super.applyFullScreen(activity, callback);
        if (hasNotch(activity.getWindow())) {
            ImmersiveConfig.applyFullScreen(activity.getWindow());
        }
    }
}
