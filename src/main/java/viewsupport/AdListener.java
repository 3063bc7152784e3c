package viewsupport;

/**
 * Told when the view becomes visible (attached and its lifecycle started) or hidden.
 */
public interface AdListener {
    default void onVisibilityChanged(boolean visible) {
    }
}
