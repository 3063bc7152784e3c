package app.anim.animation;

/**
 * Base of a keyframed animation from K keyframe values to A animated values; an AnimatedValue
 * is bound to one.
 */
public abstract class BaseKeyframe<K, A> {

    /** The animated value at the current progress. */
    public abstract A getValue();
}
