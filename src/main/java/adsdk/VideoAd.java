/*
 * Declares a video ad that loads with an autoPlay flag and shows through one VideoListener, which
 * reports loading, show, bar click, skip and errors.
 */
package adsdk;

public interface VideoAd {
    void loadVideoAd(VideoListener listener, boolean autoPlay);

    void showVideoAd(VideoListener listener);

    public interface VideoListener {
        void onAdShow(String verifyStatus);

        void onAdVideoBarClick();

        void onError(int code, String callBackName);

        void onLoaded(String adConfigMap);

        void onSkippedVideo();
    }
}
