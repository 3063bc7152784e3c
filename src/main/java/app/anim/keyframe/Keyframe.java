/*
 * Describes one animation segment between a start and an end value. It is placed on a timeline by
 * frame numbers and mapped to 0–1 progress. Start and end progress are computed lazily and cached,
 * as are the start and end values unboxed to int or float, with sentinel values meaning not yet
 * computed. A keyframe built from a single value has no timeline or interpolator, covers all
 * progress and counts as static.
 */
package app.anim.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.anim.timeline.AnimationTimeline;

public class Keyframe<T> {
    private final AnimationTimeline timeline;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;

    /**
     * If a real value equals its sentinel, it is simply unboxed again on each call, and the result
     * stays correct.
     */
    private float cachedStartValue = -3987645.8f;
    private float cachedEndValue = -3987645.8f;
    private int cachedStartInt = 784923401;
    private int cachedEndInt = 784923401;
    /**
     * Float.MIN_VALUE is the smallest positive float, not the most negative, and only marks the
     * cache as empty.
     */
    private float cachedStartProgress = Float.MIN_VALUE;
    private float cachedEndProgress = Float.MIN_VALUE;
    public PointF startPoint = null;
    public PointF endPoint = null;

    public Keyframe(AnimationTimeline timeline, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.timeline = timeline;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(T value) {
        this.timeline = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public boolean isStatic() {
        return interpolator == null;
    }

    public boolean containsProgress(float progress) {
        // Half-open range: a progress exactly equal to the end belongs to the following keyframe.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getStartProgress() {

        if (timeline == null) {
            return 0f;
        }
        if (cachedStartProgress == Float.MIN_VALUE) {
            // Example: startFrame 30, timeline start 10 and duration 40 give (30 - 10) / 40 = 0.5.
            cachedStartProgress = (startFrame - timeline.getStartTime()) / timeline.getDuration();
        }

        return cachedStartProgress;
    }

    public float getEndProgress() {
        if (timeline == null) {
            return 1f;
        }
        if (cachedEndProgress == Float.MIN_VALUE) {
            // A null endFrame stretches the keyframe to the end of the timeline.
            if (endFrame == null) {
                cachedEndProgress = 1f;
            } else {
                // Continuing the example: endFrame 50 gives 20 frames, 20 / 40 = 0.5, so end
                // progress is 0.5 + 0.5 = 1.0.
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / timeline.getDuration();
                cachedEndProgress = getStartProgress() + durationProgress;
            }
        }

        return cachedEndProgress;
    }

    public int getStartValueInt() {
        if (cachedStartInt == 784923401) {
            // Throws ClassCastException if the start value is not an Integer, and
            // NullPointerException if it is null; the float getters behave the same way for Float.
            cachedStartInt = (Integer) startValue;
        }
        return cachedStartInt;
    }

    public int getEndValueInt() {
        if (cachedEndInt == 784923401) {
            cachedEndInt = (Integer) endValue;
        }
        return cachedEndInt;
    }

    public float getStartValueFloat() {
        if (cachedStartValue == -3987645.8f) {
            cachedStartValue = (Float) startValue;
        }
        return cachedStartValue;
    }

    public float getEndValueFloat() {
        if (cachedEndValue == -3987645.8f) {
            cachedEndValue = (Float) endValue;
        }
        return cachedEndValue;
    }

    @Override
    public String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
