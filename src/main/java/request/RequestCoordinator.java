package request;

/**
 * Parent of requests that load together (a thumbnail and the full image): decides which of them
 * may set the image or report, and hears when one succeeds or fails.
 */
public interface RequestCoordinator {
    boolean canSetImage(Request request);

    boolean canNotifyStatusChanged(Request request);

    boolean canNotifyCleared(Request request);

    void onRequestSuccess(Request request);

    void onRequestFailed(Request request);

    RequestCoordinator getRoot();

    enum RequestState {
        RUNNING,
        PAUSED,
        CLEARED,
        SUCCESS,
        FAILED
    }
}
