/*
 * Detects a notch by comparing a ROM property from RomInfoProvider with an expected value decoded
 * at runtime. When a Settings.Global switch is 1, the status bar height comes from
 * ImmersiveConfig. Otherwise it comes from a dimension resource looked up by decoded name, and
 * falls back to ImmersiveConfig if that resource is missing. On Android O and later, when a notch
 * is present, applyNotchMode invokes a Window method reflectively with an int argument.
 * applyFullScreen goes through applyNotchMode before the full-screen step.
 */
package app.window;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.Window;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

import app.build.StringDecoder;
import app.notch.ImmersiveCallback;
import app.notch.ImmersiveHelper;
import app.screen.ImmersiveConfig;
import app.screen.RomInfoProvider;

/**
 * StatusBar相关
 */
public class StatusBarHelper extends ImmersiveHelper {

    private int getResourceStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        int statusBarHeight2;
        // getIdentifier returns 0 for a missing resource, which selects the ImmersiveConfig
        // fallback.
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight2 = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // 资源不存在时，使用ImmersiveConfig获取状态栏高度
            statusBarHeight2 = ImmersiveConfig.getStatusBarHeight(context);
        }
        return statusBarHeight2;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean hasNotch(Window window) {
        String property = RomInfoProvider.getInstance().getProperty(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        // equals is called on the decoded constant, so a null property gives false rather than
        // throwing.
        return StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(property);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isSettingEnabled(Context context) {
        // A missing global setting reads as 0, so the resource-based height is used.
        int settingValue = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decryptString(new byte[]{}, new byte[]{}), 0);
        return settingValue == 1;
    }

    @Override
    public void applyNotchMode(Activity activity, ImmersiveCallback callback) {
        super.applyNotchMode(activity, callback);
        // applyNotchMode carries no API annotation, so this runtime check keeps the reflective
        // call from running below O.
        boolean isNeedStatusBarTranslucent2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        if (isNeedStatusBarTranslucent2 && hasNotch(activity.getWindow())) {
            try {
                Method method = Window.class.getMethod(StringDecoder.decryptString(new byte[]{}, new byte[]{}), int.class);
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                // The int is passed unchanged to the reflected Window method; any failure is
                // printed and the window stays as it was.
                method.invoke(activity.getWindow(), 1792);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public int getStatusBarHeight(Window window) {
        // hasNotch reads only the ROM property and never touches the window, so the null check
        // after it still comes before any getContext call.
        if (!hasNotch(window)) {
            return 0;
        }
        if (window == null) {
            return 0;
        }
        Context c = window.getContext();
        int statusBarHeight = 0;
        if (isSettingEnabled(window.getContext())) {
            statusBarHeight = ImmersiveConfig.getStatusBarHeight(c);
        } else {
            statusBarHeight = getResourceStatusBarHeight(c);
        }
        return statusBarHeight;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void applyFullScreen(Activity activity, ImmersiveCallback callback) {
        // This calls applyNotchMode instead of the base applyFullScreen, so the base full-screen
        // step does not run here.
        applyNotchMode(activity, callback);
        if (hasNotch(activity.getWindow())) {
            ImmersiveConfig.applyFullScreen(activity.getWindow());
        }
    }


}
