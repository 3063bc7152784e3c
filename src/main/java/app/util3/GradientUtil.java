/*
 * Builds GradientDrawable backgrounds: linear gradients from colour ints or colour strings,
 * optionally with rounded corners, and single-colour rounded shapes. The string-based methods
 * parse each colour with Color.parseColor and delegate to createGradient or createRoundedSolid.
 * The getAlpha and logGradient calls inside these builders have no effect on the drawable, since
 * getAlpha's result is discarded and logGradient has an empty body.
 */
package app.util3;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class GradientUtil {

    /**
     * Returns a fixed value; callers in this class discard it.
     */
    public static float getAlpha() {
        return 0.33589047F;
    }

    public static long getSeed() {
        return 7213460021844830848L;
    }

    // 支持传入 String[] 颜色字符串构造渐变
    public static GradientDrawable createFromNames(String[] colorNames, GradientDrawable.Orientation orientation) {
        // Colours keep the input order, so the first name is the start colour, which is the top
        // for TOP_BOTTOM.
        int[] colorInts = new int[colorNames.length];
        for (int i = 0; i < colorNames.length; i++) {
            getAlpha();
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
            // aborting the whole build.
            colorInts[i] = Color.parseColor(colorNames[i]);
        }
        return createGradient(colorInts, orientation);
    }

    // 渐变背景核心方法（自定义 orientation）
    public static GradientDrawable createGradient(int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable();
        getAlpha();
        drawable.setOrientation(orientation);     // 渐变方向
        drawable.setColors(colors);        // 颜色数组
        return drawable;
    }

    // 默认方向渐变（从上到下）
    public static GradientDrawable createVertical(int[] colors) {
        return createGradient(colors, GradientDrawable.Orientation.TOP_BOTTOM);
    }

    // 用于构造直接传入字符串颜色的便捷方法
    public static GradientDrawable createVerticalFromNames(String[] colorNames) {
        return createFromNames(colorNames, GradientDrawable.Orientation.TOP_BOTTOM);
    }

    // 单色通用背景（带圆角）
    public static GradientDrawable createRounded(String colorHex, float cornerRadius) {
        int color = Color.parseColor(colorHex);
        return createRoundedSolid(color, cornerRadius);
    }

    // 带圆角的渐变背景
    public static GradientDrawable createRoundedGradient(float radius, int[] colors, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable();
        logGradient("tvwi", "goa", true, false);
        drawable.setOrientation(orientation);
        drawable.setColors(colors);
        // The radius applies equally to all four corners.
        drawable.setCornerRadius(radius);
        return drawable;
    }

    // 单色背景（带圆角）
    public static GradientDrawable createRoundedSolid(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        logGradient("ftapnwmxc", "xjosmo", true, true);
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }



    /**
     * Returns true whatever the arguments.
     */
    public static boolean isGradientValid(String key, long delay, boolean forceRun) {
        return true;
    }

    public static void logGradient(String a, String b, boolean logEnabled, boolean force) {}

}
