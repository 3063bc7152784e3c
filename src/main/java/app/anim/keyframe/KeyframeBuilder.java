/*
 * Mutable holder for one evaluation's inputs. setKeyframe overwrites every field and returns the
 * same instance, so a single builder can be refilled for each frame instead of allocating a new
 * one.
 */
package app.anim.keyframe;

public class KeyframeBuilder<T> {
    private T endValue;
    private float startY;
    private T startValue;
    private float duration;
    private float startTime;
    private float endTime;
    private float startX;

    public KeyframeBuilder<T> setKeyframe(final float startX, final float startY, final T startValue, final T endValue, final float startTime, final float endTime, final float duration) {
        this.startX = startX;
        this.startY = startY;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        return this;
    }

}
