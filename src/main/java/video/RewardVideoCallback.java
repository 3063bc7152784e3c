package video;

import adsdk.RewardAd;

/**
 * Listens to a reward video for the ad service: when the video closes, the reward counts only if
 * the network verified it (onRewardVerify); otherwise the close is a failure.
 */
public class RewardVideoCallback implements RewardAd.RewardListener {
    public static final int ERROR_NOT_VERIFIED = -2;

    private boolean rewardVerified;

    public void onRewardSuccess(String adId) {
    }

    public void onRewardFailed(int errorCode, String errorMsg) {
    }

    /** The video closed. */
    @Override
    public void onAdLoaded(String adId) {
        if (rewardVerified) {
            onRewardSuccess(adId);
        } else {
            onRewardFailed(ERROR_NOT_VERIFIED, "reward not verified");
        }
    }

    @Override
    public void onAdShow(String adId) {
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onDownloadFinished() {
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onInstalled() {
    }

    @Override
    public void onLoadFailed(int code, String message) {
        onError(code, message);
    }

    @Override
    public void onRewardVerify() {
        rewardVerified = true;
    }

    @Override
    public void onSkippedVideo() {
    }
}
