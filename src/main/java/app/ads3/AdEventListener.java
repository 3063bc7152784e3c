/*
 * Receives ad playback events: errors, video start and end, play errors at a position, page
 * dismissal, clicks, reward verification and skips.
 */
package app.ads3;

public interface AdEventListener {
    void onError(int code, String message);
    void onVideoPlayError(int code, int position);
    void onVideoPlayStart();
    void onVideoPlayEnd();
    void onPageDismiss();
    void onAdClicked();
    void onRewardVerify();

    //video跳过
    void onSkippedVideo();
}
