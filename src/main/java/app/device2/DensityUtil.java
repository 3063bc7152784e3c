package app.device2;

import android.content.Context;

import app.ads2.DisplayUtils;

/** Screen size and dp conversions (DisplayUtils) under the names the ad screens use. */
public class DensityUtil extends DisplayUtils {
    public static int dpToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return app.util.DisplayUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
