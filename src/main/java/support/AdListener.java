package support;

/**
 * Told when the view is attached (in the window and its lifecycle started) or detached.
 */
public interface AdListener {
    void onAttachedChanged(boolean status);
}
