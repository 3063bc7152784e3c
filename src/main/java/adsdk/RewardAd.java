/*
 * Declares a rewarded ad that loads, shows and cancels through a RewardListener. The listener
 * separates load failures in onLoadFailed from general errors in onError. Only onAdLoaded and
 * onError are marked for the main thread; the other callbacks carry no such annotation.
 */
package adsdk;

public interface RewardAd {
    void cancelRewardAd(@androidx.annotation.NonNull RewardListener rl);

    void loadRewardAd(RewardListener listener);

    void showRewardAd(@androidx.annotation.NonNull RewardListener listener, boolean z);

    public interface RewardListener {
        @androidx.annotation.MainThread
        void onAdLoaded(String adType);

        void onAdShow(String adIdentifier);

        void onAdVideoBarClick();

        void onDownloadFinished();

        @androidx.annotation.MainThread
        void onError(int type, String message);

        void onInstalled();

        void onLoadFailed(int code, String message);

        void onRewardVerify();

        void onSkippedVideo();
    }
}
