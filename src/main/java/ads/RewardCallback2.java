/*
 * Callback that receives a success flag with an error message, plus a separate notice when the
 * video is skipped.
 */
package ads;

public interface RewardCallback2 {
    void onResponse(boolean success, String errorMsg);

    void onVideoSkip();
}
