/*
 * Groups the callbacks for QfqAdLoader's AdConfig-based loads: IVideoCallback for the video
 * methods and IInteractionAdCallback for loadInteractionFullAd.
 */
package vch.qqf.common.ad.listen;

/**
 * 广告回调。
 */
public interface IAdCallback {

    interface IVideoCallback {
        void onVideoShow(String adId);

        void onVideoSkip();

        void onAdVideoBarClick();

        void onResponse(boolean isFinish, String adId);
    }

    interface IInteractionAdCallback {
        void onAdShow(String adId);

        void onAdClicked();

        void onSkip();

        void onResponse(boolean isFinish, String adId);
    }
}
