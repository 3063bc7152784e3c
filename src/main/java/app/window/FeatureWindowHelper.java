/*
 * Detects a notch by asking the package manager whether the device declares a system feature,
 * whose name is decoded at runtime. When the feature is present, the status bar height comes from
 * ImmersiveConfig, and full screen adds ImmersiveConfig's step after the base one. Without the
 * feature, the height is 0 and only the base behaviour runs. restoreFullScreen simply re-runs
 * applyFullScreen, while applyNotchMode and onFeatureChanged forward to the base class.
 */
package app.window;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import app.build.StringDecoder;
import app.notch.ImmersiveCallback;
import app.notch.ImmersiveHelper;
import app.screen.ImmersiveConfig;

/**
 * 特性feature实现
 */
public class FeatureWindowHelper extends ImmersiveHelper {

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean hasNotch(Window window) {
        // A null window counts as no notch, which also makes getStatusBarHeight return 0.
        if (window == null) {
            return false;
        }
        return window.getContext().getPackageManager().hasSystemFeature(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int getStatusBarHeight(Window window) {
        if (!hasNotch(window)) {
            return 0;
        }
        return ImmersiveConfig.getStatusBarHeight(window.getContext());
    }

    @Override
    public void applyNotchMode(Activity activity, ImmersiveCallback callback) {
        super.applyNotchMode(activity, callback);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onFeatureChanged(Activity activity, ImmersiveCallback callback) {
        super.onFeatureChanged(activity, callback);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void applyFullScreen(Activity activity, ImmersiveCallback callback) {
        super.applyFullScreen(activity, callback);
        if (hasNotch(activity.getWindow())) {
            ImmersiveConfig.applyFullScreen(activity.getWindow());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void restoreFullScreen(Activity activity, ImmersiveCallback callback) {
        // Restoring repeats the whole of applyFullScreen: the base step runs again, and so does
        // the ImmersiveConfig step when the feature is present.
        applyFullScreen(activity, callback);
    }
}
