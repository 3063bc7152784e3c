/*
 * Makes the inflated floating view draggable inside its parent and treats a short, nearly still
 * touch as a click. A down records the start point and recomputes the bounds from the parent. A
 * move shifts the view by the pointer delta, clamped to those bounds, and an up animates the view
 * to the nearer left or right edge. The bounds are only as current as the last down.
 */
package com.adsdk.core.widget.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adsdk.core.R;

public class FloatWindowView extends FrameLayout {

    private long touchTime;
    private View.OnClickListener clickListener;
    private float downX;
    private float downY;
    private final long tapTimeoutMs = 500L;
    private float lastTouchX;
    private float lastTouchY;
    private int maxX;
    private int maxY;
    private ValueAnimator animator;

    public FloatWindowView(@NonNull Context context) {
        this(context, null);
    }

    public FloatWindowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        FrameLayout.inflate(context, R.layout.layout_float_window, this);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger, so
                // coordinates relative to the view would shift with it.
                lastTouchX = event.getRawX();
                lastTouchY = event.getRawY();
                downX = lastTouchX;
                downY = lastTouchY;
                touchTime = System.currentTimeMillis();
                updateBounds();
                cancelAnimation();
                break;

            case MotionEvent.ACTION_MOVE:
                dragTo(event);
                break;

            case MotionEvent.ACTION_UP:
                // The snap runs on every up, taps included; ACTION_CANCEL falls into default and
                // gets no snap.
                snapToEdge();
                // It is a click only if the up comes within 500 ms of the down and lands within 20
                // pixels of the down point on each axis, even if the finger moved farther in
                // between.
                if (System.currentTimeMillis() - touchTime <= tapTimeoutMs) {
                    float x = event.getRawX();
                    float y = event.getRawY();
                    if (Math.abs(x - downX) <= 20 &&
                            Math.abs(y - downY) <= 20) {
                        if (clickListener != null) {
                            clickListener.onClick(this);
                        }
                    }
                }
                break;

            default:
                break;
        }

        // Consuming the down is what lets this view receive the rest of the gesture.
        return true;
    }

    private void cancelAnimation() {
        if (animator != null) {
            // The listeners are removed before cancel so that cancel's end callback cannot call
            // this method again.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    private void updateBounds() {
        // With no parent the old bounds remain; they are 0 before the first update, which pins
        // drags at the origin.
        ViewGroup p = (ViewGroup) getParent();
        if (p != null) {
            maxX = p.getWidth() - getWidth();
            maxY = p.getHeight() - getHeight();
        }
    }

    private void dragTo(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        float dx = x - lastTouchX;
        float dy = y - lastTouchY;

        // E.g. x 100 moved 30 pixels gives 130, which is then clamped; updating lastTouchX and
        // lastTouchY makes each move add only its own delta.
        float newX = getX() + dx;
        float newY = getY() + dy;

        if (newX < 0) {
            newX = 0;
        } else if (newX > maxX) {
            newX = maxX;
        }

        if (newY < 0) {
            newY = 0;
        } else if (newY > maxY) {
            newY = maxY;
        }

        setX(newX);
        setY(newY);
        lastTouchX = x;
        lastTouchY = y;
    }

    /** resting in nearest edge. */
    private void snapToEdge() {
        float start = getX();
        // end is an offset from start: with maxX 800, a start of 300 gives -300 and ends at x 0,
        // while a start of 500 gives 300 and ends at 800.
        float end = start < maxX / 2f ? -start : maxX - start;

        animator = ValueAnimator.ofFloat(0, end);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> applySnapOffset(start, animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cancelAnimation();
            }
        });
        animator.start();
    }

    private void applySnapOffset(float start, ValueAnimator animation) {
        float r = (float) animation.getAnimatedValue();
        setX(start + r);
    }
}
