/*
 * Returns a cubic Bézier interpolator with control points (v1, v2) and (v3, v4): the platform
 * PathInterpolator from API 21, PathInterpolatorCompat before that.
 */
package ui.animation;

import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorFactory {

    public static Interpolator createInterpolator(float v1, float v2, float v3, float v4) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new PathInterpolator(v1, v2, v3, v4);
        } else {
            return new PathInterpolatorCompat(v1, v2, v3, v4);
        }
    }

}
