package adsdk;

import android.app.Activity;

import ad.config.AdRequestParams;

public interface AdLoaderFactory {
    void loadAd(Activity host, String code, VideoCallback callback);

    SplashAd createDraw(AdRequestParams params, String listener, Activity host);

    AdLoader createDrawFeed(Activity host);

    RewardAd createOpenScreen(AdRequestParams params, Activity host);

    VideoAd createFullScreen(AdRequestParams params, Activity host);

    FeedAd createFeed(AdRequestParams params, Activity host);

    InteractiveAd createInteractive(Activity host, String alias, String code);

    InterstitialAd createExpress(AdRequestParams params, Activity host);

    BannerAd createNative(AdRequestParams params, Activity host);

    NativeAd2 createBanner(AdRequestParams params, Activity host);

    SplashAd2 createSplash(AdRequestParams params, Activity host);

    VideoAd createReward(AdRequestParams params, Activity host);

    RewardAd createAudio(AdRequestParams params, Activity host);

    BannerAd createNativeExpress(AdRequestParams params, Activity host);

    SplashAd createVideo(AdRequestParams params, Activity host);

    InterstitialAd createIntro(AdRequestParams params, Activity host);
}
