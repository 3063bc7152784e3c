package request;

/**
 * Parent of requests that load together (a thumbnail and the full image): decides which of them
 * may set the image or report, and hears when one succeeds or fails.
 */
public interface RequestCoordinator {
    boolean canSetImage(Request2 request);

    boolean canNotifyStatusChanged(Request2 request);

    boolean canNotifyCleared(Request2 request);

    void onRequestSuccess(Request2 request);

    void onRequestFailed(Request2 request);

    RequestCoordinator getRoot();

    enum RequestState {
        RUNNING,
        PAUSED,
        CLEARED,
        SUCCESS,
        FAILED
    }
}
