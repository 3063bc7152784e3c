package adsdk;

import android.app.Activity;

import ad.config.AdRequestParams;

/**
 * The ad feature (AdSdk.getFeature()): creates each kind of ad. The plain names take the ad configured
 * for the request's ad code; the "cached"/"fallback"/"forced"/"secondary" names take the app-wide ad of that kind.
 */
public interface AdLoaderFactory {
    void loadAd(Activity host, String code, VideoCallback callback);

    SplashAd createSplash(AdRequestParams params, Activity host);

    SplashAd createSplash(AdRequestParams params, String slotId, Activity host);

    default SplashAd createSplashAd(AdRequestParams params, Activity host) {
        return createSplash(params, host);
    }

    default SplashAd loadSplash(AdRequestParams params, Activity host) {
        return createSplash(params, host);
    }

    default SplashAd createSplashAdWithContainer(AdRequestParams params, String slotId, Activity host) {
        return createSplash(params, slotId, host);
    }

    default SplashAd loadPositionSplash(AdRequestParams params, String slotId, Activity host) {
        return createSplash(params, slotId, host);
    }

    SplashAd2 createSplashAd2(AdRequestParams params, Activity host);

    BannerAd createBannerAd(AdRequestParams params, Activity host);

    BannerAd createCachedBannerAd(AdRequestParams params, Activity host);

    default BannerAd createBanner(AdRequestParams params, Activity host) {
        return createBannerAd(params, host);
    }

    default BannerAd loadBanner(AdRequestParams params, Activity host) {
        return createBannerAd(params, host);
    }

    default BannerAd createBannerFallback(AdRequestParams params, Activity host) {
        return createCachedBannerAd(params, host);
    }

    RewardAd createRewardAd(AdRequestParams params, Activity host);

    RewardAd createCachedRewardAd(AdRequestParams params, Activity host);

    default RewardAd getRewardAd(AdRequestParams params, Activity host) {
        return createRewardAd(params, host);
    }

    default RewardAd createRewardAdFallback(AdRequestParams params, Activity host) {
        return createCachedRewardAd(params, host);
    }

    default RewardAd createSecondaryRewardAd(AdRequestParams params, Activity host) {
        return createCachedRewardAd(params, host);
    }

    VideoAd createVideoAd(AdRequestParams params, Activity host);

    VideoAd createCachedVideoAd(AdRequestParams params, Activity host);

    default VideoAd createVideo(AdRequestParams params, Activity host) {
        return createVideoAd(params, host);
    }

    default VideoAd loadVideoAd(AdRequestParams params, Activity host) {
        return createVideoAd(params, host);
    }

    default VideoAd getVideoAd(AdRequestParams params, Activity host) {
        return createVideoAd(params, host);
    }

    default VideoAd createVideoFallback(AdRequestParams params, Activity host) {
        return createCachedVideoAd(params, host);
    }

    InterstitialAd createInterstitial(AdRequestParams params, Activity host);

    InterstitialAd createInterstitialForced(AdRequestParams params, Activity host);

    FeedAd createFeedAd(AdRequestParams params, Activity host);

    NativeAd2 createFeed(AdRequestParams params, Activity host);

    InteractiveAd createInteractiveAd(Activity host, String primaryCode, String secondaryCode);

    AdLoader getAdLoader(Activity host);

    default AdLoader getLoader(Activity host) {
        return getAdLoader(host);
    }
}
