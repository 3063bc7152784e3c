package app.listener;

/**
 * Listener of a login result the app registers with LoginManager.
 */
public interface ResultListener {
    void onResult(boolean success, String message);
}
