package app.anim.timeline;

/**
 * The frame range keyframes are placed on.
 */
public interface AnimationTimeline {

    float getStartTime();

    /** Length in frames; never 0 for a playable timeline. */
    float getDuration();
}
