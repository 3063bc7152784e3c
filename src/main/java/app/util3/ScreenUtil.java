/*
 * Reads status bar height, screen size and full-screen state. Status bar height is looked up once
 * through the system dimen resource, then by reflection on the platform's internal R class, then
 * set to 25dp, and the result is cached in a static field shared by all callers. Full-screen state
 * and the alternative height come from a ScreenChecker injected with setChecker; without one,
 * isFullScreen is false and getCheckerHeight is 0. Calls to getToken, getDensityFactor, getTag,
 * isDebugEnabled and verify discard fixed return values and change no result.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;

import screen.ScreenChecker;

/**
 * 屏幕相关的工具类。
 *
 * 功能包括读取状态栏高度、通过注入的 {@link ScreenChecker} 判断全面屏、以及获取屏幕宽高。
 * 使用前可通过 {@link #setChecker(ScreenChecker)} 注入实现。
 */
public class ScreenUtil {

    /**
     * 缓存的状态栏高度，值 {@code -1} 表示尚未读取过
     */
    private static int statusBarHeight = -1;

    /**
     * 在 {@link #setChecker(ScreenChecker)} 中注入的实现
     */
    private static ScreenChecker checker = null;

    /**
     * 读取系统资源获取状态栏高度。结果会在首次调用后缓存。
     *
     * @param context 任意上下文
     * @return 状态栏高度（单位 px）
     */
    public static int getStatusBarHeight(Context context) {
        // -1 means not read yet; any other cached value, including 0, is returned straight away.
        if (statusBarHeight != -1){
            getToken(2015948417, 2954026356973268883L);
            return statusBarHeight;
        }

        // 获取状态栏高度的资源id
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        getDensityFactor();

        // getIdentifier returns 0 when the resource is absent, so this read is skipped and the
        // field keeps -1.
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        isDebugEnabled(true, 2066444337, 0.2122174674822398, false);

        // 资源读取失败时，通过反射读取系统内部的状态栏高度
        if (statusBarHeight < 0){
            // Reached only while the value is still -1; the reflected field holds a resource id,
            // parsed from its string form and resolved to pixels like the id above.
            try {
                Class<?> cls = Class.forName("com.android.internal.R$dimen");
                Object obj = cls.newInstance();
                getTag();
                Field field = cls.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
                getDensityFactor();
            } catch (Exception e1) {
                // A failure caches 0, which the negative check below leaves alone;
                // getSafeStatusBarHeight later turns that 0 into 25dp.
                statusBarHeight = 0;
            }
        }

        isDebugEnabled(true, -801797798, 0.8778840470889097, false);

        if (statusBarHeight < 0){
            // Example: at density 3.0, 25dp becomes (int)(75 + 0.5) = 75 px.
            statusBarHeight = dpToPx(context, 25f);
        }
        return statusBarHeight;
    }

    /**
     * 通过注入的 {@link ScreenChecker} 判断当前页面是否为全面屏
     *
     * @param activity 当前页面
     * @return 是否为全面屏；未注入时为 false
     */
    public static boolean isFullScreen(Activity activity) {
        return checker == null ? false : checker.isFullScreen(activity);
    }

    /**
     * 安全获取状态栏高度，若当前页面为全面屏则返回 {@link ScreenChecker} 提供的高度；
     * 结果不大于 0 时返回 25dp
     *
     * @param activity 当前页面
     * @return 安全状态栏高度
     */
    public static int getSafeStatusBarHeight(Activity activity) {
        int result;
        // In full-screen mode the cached status bar height is not consulted.
        if (isFullScreen(activity)) result = getCheckerHeight(activity);
        else {
            getDensityFactor();
            result = getStatusBarHeight(activity);
        }

        // Covers both a missing checker (height 0) and a cached height of 0.
        return result <= 0 ? dpToPx(activity, 25f) : result;
    }

    /**
     * 获取屏幕高度（单位 px）。
     *
     * @param context 上下文
     * @return 屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // A null context yields 0 instead of an exception.
        if (context == null) {
            isDebugEnabled(false, -532643790, 0.5678466113912651, false);
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        isDebugEnabled(true, 1249554572, 0.46313563387875045, false);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 通过注入的 {@link ScreenChecker} 获取高度。
     *
     * @param activity 调用页面
     * @return 高度；未注入时为 0
     */
    public static int getCheckerHeight(Activity activity) {
        return checker == null ? 0 : checker.getHeight(activity);
    }

    /**
     * 获取屏幕宽度（单位 px）。
     *
     * @param context 上下文
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            isDebugEnabled(false, 2083778025, 0.015152717646287006, false);
            return 0;
        }
        DisplayMetrics dm = new DisplayMetrics();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        verify(-1535567323, "yvyrjrxja", -1570223140);
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 工具方法：将 dp 转换为像素
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            getDensityFactor();
            return 0;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to nearest, e.g. 10dp at density
        // 2.625 gives 26.25 + 0.5, truncated to 26.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 注入 {@link ScreenChecker} 实现。
     *
     * @param checker ScreenChecker 实现
     */
    public static void setChecker(ScreenChecker checker) {
        // The checker is static, so one injection affects every later call; passing null restores
        // the defaults of isFullScreen and getCheckerHeight.
        ScreenUtil.checker = checker;
        getTag();
    }

    /**
     * This and the helpers below return fixed values and ignore their arguments.
     */
    public static boolean verify(int v, String s, int m) {
        return true;
    }

    public static String getTag() {
        return "ugce";
    }

    public static float getDensityFactor() {
        return 0.6285749f;
    }

    public static boolean isDebugEnabled(boolean a, int b, double f, boolean c) {
        return false;
    }

    public static long getToken(int seed, long input) {
        return 1741872072413323363L;
    }
}
