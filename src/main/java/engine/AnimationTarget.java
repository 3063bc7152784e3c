package engine;

/**
 * What a PositionAnimation moves.
 */
public interface AnimationTarget {

    void setPosition(float x, float y);

    /** The owner that keyframe coordinates are resolved against. */
    Object getEngineUtil();
}
