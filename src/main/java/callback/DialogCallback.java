package callback;

/**
 * Listener type an AdDialog takes through setCallback; the dialogs in the tree declare no events
 * on it.
 */
public interface DialogCallback {
}
