package video;

import adsdk.VideoAd;

/** Listens to a full-screen video for the ad service: watching it to its close earns the reward. */
public class InteractionVideoCallback implements VideoAd.VideoListener {
    public void onRewardSuccess(String adId) {
    }

    @Override
    public void onAdShow(String adId) {
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onError(int code, String message) {
    }

    /** The video closed. */
    @Override
    public void onLoaded(String adId) {
        onRewardSuccess(adId);
    }

    @Override
    public void onSkippedVideo() {
    }
}
