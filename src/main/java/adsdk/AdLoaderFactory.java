/*
 * Declares the ad-creation feature: sixteen abstract methods each build one ad type for an
 * Activity, and every default method is an alias that forwards, directly or through another alias,
 * to one of them. Implementers supply only the abstract methods, while callers may use any alias
 * name. Changing which method an alias forwards to changes the ad that every caller of that alias
 * receives. Aliases also chain: createBanner and loadBanner both go through createBannerAd to
 * createNative, so retargeting the middle alias moves both of them.
 */
package adsdk;

import android.app.Activity;

import ad.config.AdRequestParams;

/**
 * The ad feature (AdSdk.getFeature()): creates each kind of ad. The callers' names (plain: the ad configured
 * for the request's ad code; "cached"/"fallback"/"forced"/"secondary": the app-wide ad of that kind) delegate
 * to the factory's own methods.
 */
public interface AdLoaderFactory {
    void loadAd(Activity host, String code, VideoCallback callback);

    SplashAd createDraw(AdRequestParams params, String listener, Activity host);

    AdLoader createDrawFeed(Activity host);

    RewardAd createOpenScreen(AdRequestParams params, Activity host);

    VideoAd createFullScreen(AdRequestParams params, Activity host);

    FeedAd createFeedAd(AdRequestParams params, Activity host);

    InteractiveAd createInteractive(Activity host, String alias, String code);

    InterstitialAd createExpress(AdRequestParams params, Activity host);

    BannerAd createNative(AdRequestParams params, Activity host);

    NativeAd2 createFeed(AdRequestParams params, Activity host);

    SplashAd2 createSplashAd2(AdRequestParams params, Activity host);

    VideoAd createReward(AdRequestParams params, Activity host);

    RewardAd createAudio(AdRequestParams params, Activity host);

    SplashAd createSplash(AdRequestParams params, Activity host);

    BannerAd createIntro(AdRequestParams params, Activity host);

    InterstitialAd createInterstitial(AdRequestParams params, Activity host);

    /**
     * The slot-id form of createSplash goes to createDraw, not to the two-argument createSplash.
     * createSplashAdWithContainer and loadPositionSplash both reach createDraw through it, with
     * the slot id passed as the listener argument.
     */
    default SplashAd createSplash(AdRequestParams params, String slotId, Activity host) {
        return createDraw(params, slotId, host);
    }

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

    /**
     * Plain banners come from createNative, while the cached form maps to createIntro.
     * createBannerFallback reaches createIntro through createCachedBannerAd.
     */
    default BannerAd createBannerAd(AdRequestParams params, Activity host) {
        return createNative(params, host);
    }

    default BannerAd createCachedBannerAd(AdRequestParams params, Activity host) {
        return createIntro(params, host);
    }

    default BannerAd createBanner(AdRequestParams params, Activity host) {
        return createBannerAd(params, host);
    }

    default BannerAd loadBanner(AdRequestParams params, Activity host) {
        return createBannerAd(params, host);
    }

    default BannerAd createBannerFallback(AdRequestParams params, Activity host) {
        return createCachedBannerAd(params, host);
    }

    /**
     * Plain reward ads come from createAudio. The cached, fallback and secondary forms all come
     * from createOpenScreen.
     */
    default RewardAd createRewardAd(AdRequestParams params, Activity host) {
        return createAudio(params, host);
    }

    default RewardAd createCachedRewardAd(AdRequestParams params, Activity host) {
        return createOpenScreen(params, host);
    }

    default RewardAd getRewardAd(AdRequestParams params, Activity host) {
        return createRewardAd(params, host);
    }

    default RewardAd createRewardAdFallback(AdRequestParams params, Activity host) {
        return createCachedRewardAd(params, host);
    }

    default RewardAd createSecondaryRewardAd(AdRequestParams params, Activity host) {
        return createCachedRewardAd(params, host);
    }

    /**
     * Plain video ads come from createFullScreen, and createVideo, loadVideoAd and getVideoAd all
     * pass through createVideoAd. The cached and fallback forms use createReward instead.
     */
    default VideoAd createVideoAd(AdRequestParams params, Activity host) {
        return createFullScreen(params, host);
    }

    default VideoAd createCachedVideoAd(AdRequestParams params, Activity host) {
        return createReward(params, host);
    }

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

    /**
     * The forced interstitial comes from createExpress, not from createInterstitial.
     */
    default InterstitialAd createInterstitialForced(AdRequestParams params, Activity host) {
        return createExpress(params, host);
    }

    /**
     * Argument order is kept: primaryCode becomes the alias parameter of createInteractive and
     * secondaryCode becomes its code.
     */
    default InteractiveAd createInteractiveAd(Activity host, String primaryCode, String secondaryCode) {
        return createInteractive(host, primaryCode, secondaryCode);
    }

    /**
     * getLoader reaches createDrawFeed through getAdLoader, so both return whatever loader
     * createDrawFeed builds.
     */
    default AdLoader getAdLoader(Activity host) {
        return createDrawFeed(host);
    }

    default AdLoader getLoader(Activity host) {
        return getAdLoader(host);
    }
}
