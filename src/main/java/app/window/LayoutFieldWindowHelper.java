/*
 * Detects a notch from a platform string resource, looked up by a name, type and package that are
 * decoded at runtime. Notch mode is applied by reflectively setting an int field of the window's
 * LayoutParams to 1 and pushing the params back to the window. The full-screen step does the same
 * write and then applies ImmersiveConfig's full screen. Both changes happen only when hasNotch is
 * true. restoreFullScreen repeats applyFullScreen, and the status bar height comes from
 * ImmersiveConfig only on a notched screen.
 */
package app.window;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

import app.build.StringDecoder;
import app.notch.ImmersiveCallback;
import app.notch.ImmersiveHelper;
import app.screen.ImmersiveConfig;

/**
 * 反射方式实现LayoutParams中特定属性
 */
public class LayoutFieldWindowHelper extends ImmersiveHelper {

    @Override
    public int getStatusBarHeight(Window window) {
        if (!hasNotch(window)) {
            return 0;
        }
        return ImmersiveConfig.getStatusBarHeight(window.getContext());
    }

    @Override
    public boolean hasNotch(Window window) {
        if (window == null) {
            return false;
        }
        try {
            Resources res = window.getContext().getResources();
            // getIdentifier returns 0 when no such resource exists, so only a positive id is read.
            int id = res.getIdentifier(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            String value = null;
            if (id > 0) {
                value = res.getString(id);
            }
            // Only a non-empty string counts as a notch; any exception while reading the resource
            // also gives false.
            return value != null && !TextUtils.isEmpty(value);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void applyNotchMode(Activity activity, ImmersiveCallback callback) {
        super.applyNotchMode(activity, callback);
        if (hasNotch(activity.getWindow())) {
            Window w = activity.getWindow();
            WindowManager.LayoutParams layoutParam = w.getAttributes();
            try {
                // getField finds only public fields, including inherited ones. If the field is
                // absent, the exception is printed and the attributes are left unchanged.
                Field field = layoutParam.getClass().getField(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                field.setAccessible(true);
                field.setInt(layoutParam, 1);
                w.setAttributes(layoutParam);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void applyFullScreen(Activity activity, ImmersiveCallback callback) {
        super.applyFullScreen(activity, callback);
        if (hasNotch(activity.getWindow())) {
            Window w = activity.getWindow();
            WindowManager.LayoutParams layoutParam = w.getAttributes();
            try {
                Field field = layoutParam.getClass().getField(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                field.setAccessible(true);
                field.setInt(layoutParam, 1);
                w.setAttributes(layoutParam);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This call is outside the try, so full screen is still applied even when the field
            // write failed.
            ImmersiveConfig.applyFullScreen(activity.getWindow());
        }

    }

    @Override
    public void restoreFullScreen(Activity activity, ImmersiveCallback callback) {
        applyFullScreen(activity, callback);
    }
}
