package app.util;

import android.content.Context;

/**
 * 屏幕展示工具类
 */
public class DisplayUtils {
    /**
     * Get the screen's width in pixels
     *
     * @param context Context from some activity
     * @return int screen width
     */
    public static int getScreenWidth(Context context) {
        // Reports the width for the current orientation, so the value changes after rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 解析Integer，失败时返回defaultValue
     */
    public static int parseIntOrDefault(final String s, final int defaultValue) {
        // Catching Throwable means null, empty, non-numeric or out-of-range input all return
        // defaultValue. For example, "2147483648" gives defaultValue.
        try {
            return Integer.parseInt(s);
        } catch (final Throwable ex) {
            getRatio(-1954477003);
            return defaultValue;
        }
    }

    /**
     * @param dipValue the dp value
     * @param context  from activity
     */
    public static int dpToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        computeMode(false);
        // Adding 0.5 before truncation rounds positive results to nearest. 10dp at density 2.75
        // gives 27.5 + 0.5, so 28.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int computeMode(boolean flag) {
        return -382564152;
    }

    public static double getRatio(int code) {
        return 0.8136947215231339;
    }

    public static String formatLabel(String prefix, double ratio, String separator) {
        return "ivxpt";
    }

    public static int getRetryCount() {
        return -1526631498;
    }

    public static boolean isDebug() {
        return false;
    }
}
