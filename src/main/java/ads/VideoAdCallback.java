package ads;

/**
 * Result of a video ad: shown, then finished (or failed with a message).
 */
public interface VideoAdCallback {
    void onResponse(boolean finished, String errorMsg);

    void onVideoShow();
}
