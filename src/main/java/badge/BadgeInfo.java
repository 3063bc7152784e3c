package badge;

/**
 * A dot / tip shown on a bottom tab. A badge belongs to the tab whose url equals {@link #key}
 * or whose name equals {@link #id}.
 */
public class BadgeInfo {
    public String id;
    public String key;
    public boolean enabled = true;
    /** Text in the dot; null hides the dot. */
    public String dotText;
    /** Drawable name of the dot background. */
    public String dotDrawable;
    /** Anim resource name played on the dot. */
    public String animName;
    public boolean squareDot;
    /** Text of the popup above the tab. */
    public String tipText;
    /** Whether the popup points down (shown above the tab). */
    public boolean popupTag = true;
    /** Whether the badge is saved after it was consumed. */
    public boolean persist;
}
