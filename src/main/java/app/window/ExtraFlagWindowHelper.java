/*
 * Detects and adapts to a notch through reflection, using class and method names that
 * StringDecoder decodes at runtime. hasNotch and getStatusBarHeight load a class through the
 * window's class loader and invoke a no-argument method on it. Any failure there yields false or
 * 0. The two flag setters build a reflected object around the window's LayoutParams and pass it
 * EXTRA_FLAG through one of its int methods. They log failures rather than throw. applyFullScreen
 * goes through applyNotchMode, so the base notch step and, on a notched screen, the flag step both
 * run before full screen.
 */
package app.window;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.build.StringDecoder;
import app.notch.ImmersiveCallback;
import app.notch.ImmersiveHelper;
import app.screen.ImmersiveConfig;

/**
 * 通过反射为窗口设置额外标志
 */
public class ExtraFlagWindowHelper extends ImmersiveHelper {

    private final static String TAG = ExtraFlagWindowHelper.class.getSimpleName();
    /**
     * Settings.Secure key read by isSettingEnabled.
     */
    private final static String SETTING_KEY = StringDecoder.decryptString(new byte[]{}, new byte[]{});

    /**
     * Value passed by setExtraFlags; setExtraFlagsSafe passes the same 0x10000 as a literal.
     */
    public final static int EXTRA_FLAG = 0x10000;

    /**
     * 通过反射为窗口设置额外标志
     *
     * @param window
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setExtraFlagsSafe(Window window) {
        // A null window is ignored, so callers need not check it first.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        try {
            Class<?> mClass = Class.forName(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            // The reflected class is constructed around this window's own LayoutParams instance,
            // and its int method is invoked below with the flag.
            Object instance = mClass.getConstructor(WindowManager.LayoutParams.class).newInstance(localLayoutParams);
            Method m1 = mClass.getMethod(StringDecoder.decryptString(new byte[]{}, new byte[]{}), int.class);
            int flag = 0x10000;
            m1.invoke(instance, flag);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // Reflective failures, such as a missing class or method on this device, are only
            // logged. The broader catch after this one does the same for any other Exception, so
            // the caller never sees one.
            Log.e(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }catch (Exception e1){
            Log.e(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public boolean hasNotch(Window window) {
        try {
            Class clazz = window.getContext().getClassLoader().loadClass(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            Method method = clazz.getMethod(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            // The Class object is passed as the receiver, and the result is unboxed. A null or
            // non-Boolean result throws and lands in the catches below.
            return (Boolean) method.invoke(clazz);
        } catch (ClassNotFoundException e) {
            // Every failure path, including Errors caught as Throwable, reports no notch.
            return false;
        } catch (NoSuchMethodException e) {
            return false;
        } catch (Exception e) {
            return false;
        } catch (Throwable e) {
            return false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public int getStatusBarHeight(Window window) {
        // Without a notch the method returns 0 before any reflection is attempted.
        if (!hasNotch(window)) {
            return 0;
        }
        // Nothing writes to dirtyInset, so each failure path returns its element 1, which is 0.
        final int[] dirtyInset = new int[]{0, 0};
        int[] invoke;
        try {
            Class clazz = window.getContext().getClassLoader().loadClass(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            Method method = clazz.getMethod(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            invoke = (int[]) method.invoke(clazz);
        } catch (ClassNotFoundException e) {
            return dirtyInset[1];
        } catch (NoSuchMethodException e) {
            return dirtyInset[1];
        } catch (Exception e) {
            return dirtyInset[1];
        } catch (Throwable e) {
            return dirtyInset[1];
        }
        // Element 1 of the reflected array is the height; for example, a result of {0, 80} returns
        // 80.
        return invoke[1];
    }

    private boolean isSettingEnabled(Context context) {
        // A missing setting reads as 0, and only a stored value of exactly 1 counts as enabled.
        int settingValue = Settings.Secure.getInt(context.getContentResolver(), SETTING_KEY, 0);
        return settingValue == 1;
    }

    /**
     * Sets the extra flags.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void setExtraFlags(Window window) {
        // Same reflective path as setExtraFlagsSafe, with the flag taken from EXTRA_FLAG.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        try {
            Class<?> mClass = Class.forName(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            Object instance = mClass.getConstructor(WindowManager.LayoutParams.class).newInstance(localLayoutParams);
            Method m1 = mClass.getMethod(StringDecoder.decryptString(new byte[]{}, new byte[]{}), int.class);
            int flag = EXTRA_FLAG;

            m1.invoke(instance, flag);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            Log.e(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        } catch (Exception e1) {
            Log.e(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void applyNotchMode(Activity activity, ImmersiveCallback callback) {
        // The base notch step always runs, and the extra flag is set only when hasNotch confirms a
        // notch.
        super.applyNotchMode(activity, callback);
        if (hasNotch(activity.getWindow())) {
            setExtraFlagsSafe(activity.getWindow());
        }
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
