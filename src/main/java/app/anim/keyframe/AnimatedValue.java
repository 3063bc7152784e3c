/*
 * Keeps a keyframe reference and one reusable builder. evaluate fills the builder with the frame's
 * inputs and passes it to resolveValue. By default resolveValue ignores the builder and returns
 * the public value field, so overriding it changes what evaluate yields.
 */
package app.anim.keyframe;

import app.anim.animation.BaseKeyframe;

public class AnimatedValue<T> {
    private BaseKeyframe<?, ?> keyframe;
    /**
     * One builder serves every call, so its contents are replaced by the next evaluate.
     */
    private final KeyframeBuilder<T> builder = new KeyframeBuilder<>();
    public T value = null;

    public final void setKeyframe(final BaseKeyframe<?, ?> baseKeyframe) {
        this.keyframe = baseKeyframe;
    }

    public final T evaluate(final float startX, final float startY, final T startValue, final T endValue, final float startTime, final float endTime, final float duration) {
        KeyframeBuilder<T> keyframeBuilder = builder.setKeyframe(startX, startY, startValue, endValue, startTime, endTime, duration);
        return resolveValue(keyframeBuilder);
    }

    public T resolveValue(KeyframeBuilder<T> keyframeBuilder) {
        return value;
    }
}
