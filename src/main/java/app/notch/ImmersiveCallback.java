package app.notch;

/**
 * Told once a notch mode has been applied to an activity window.
 */
public interface ImmersiveCallback {

    /**
     * @param hasNotch    whether the window has a notch (cutout)
     * @param notchHeight the top inset the notch takes, 0 without one
     */
    void onReady(boolean hasNotch, int notchHeight);
}
