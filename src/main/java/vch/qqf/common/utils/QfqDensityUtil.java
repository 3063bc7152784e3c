/*
 * Converts dp to px with the context's display density and reports the screen width and height in
 * pixels.
 */
package vch.qqf.common.utils;

import android.content.Context;

/**
 * 尺寸换算与屏幕尺寸。
 */
public class QfqDensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5, which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
