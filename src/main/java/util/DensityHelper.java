package util;

import android.content.res.Resources;

/**
 * dp to px with the system display density.
 */
public class DensityHelper {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }
}
