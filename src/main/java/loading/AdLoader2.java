/*
 * Turns a drawable once per second by animating the RotateDrawable's level from 0 to 10000, which
 * the platform maps onto 0 to 360 degrees. start and stop drive the endlessly repeating animator.
 */
package loading;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.view.animation.LinearInterpolator;

/** The ad browser's loading spinner: the given drawable turning while loading. */
public class AdLoader2 extends RotateDrawable {
    private final ObjectAnimator animator;

    public AdLoader2(Resources resources, int drawableId) {
        Drawable drawable = resources.getDrawable(drawableId, null);
        setDrawable(drawable);
        setFromDegrees(0);
        setToDegrees(360);
        // The animator calls setLevel through the "level" property name; level 5000 is half a
        // turn, or 180 degrees.
        animator = ObjectAnimator.ofInt(this, "level", 0, 10000);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
    }

    public void start() {
        // Calling start again while the animator runs does not restart the turn from zero.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        animator.cancel();
    }
}
