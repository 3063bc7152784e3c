package danmaku;

/** A danmaku item the view can hit-test. */
public interface AdConfig3 {

    /** Whether the point (view coordinates) lies on the item. */
    boolean contains(float x, float y);
}
