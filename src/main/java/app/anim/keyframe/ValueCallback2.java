package app.anim.keyframe;

/**
 * Callback that computes a value of type T from a filled keyframe builder.
 */
public interface ValueCallback2<T> {
    T getValue(KeyframeBuilder<T> keyframeBuilder);
}
