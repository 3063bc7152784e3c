/*
 * Implements the SDK's loader factory by forwarding each creation method to AdFactory, but the
 * factory method chosen often does not match the interface method's name. For example,
 * createOpenScreen returns AdFactory.createInterstitialAd's RewardAd, and createFeedAd returns
 * getVideoAd. Two creators set param 1 on the caller's request object before forwarding it. loadAd
 * builds its own request, prefers the OAID as user id, and drives a reward ad obtained through the
 * SDK's global feature, turning listener events into VideoCallback calls.
 */
package app.ads6;

import android.app.Activity;

import ad.config.AdRequestParams;

import app.ads4.AdFactory;
import app.adinit.AdSdkManager;
import app.build.StringDecoder;
import app.device2.AppUtils;

import adsdk.AdLoader;
import adsdk.AdLoaderFactory;
import adsdk.AdSdk;
import adsdk.BannerAd;
import adsdk.FeedAd;
import adsdk.InteractiveAd;
import adsdk.InterstitialAd;
import adsdk.NativeAd2;
import adsdk.RewardAd;
import adsdk.SplashAd;
import adsdk.SplashAd2;
import adsdk.VideoAd;
import adsdk.VideoCallback;

/**
 * 将 AdLoaderFactory 的各个创建方法委托给 AdFactory。
 */
public class RewardAdAdapter implements AdLoaderFactory {

    @Override
    public SplashAd2 createSplashAd2(AdRequestParams config, Activity host) {
        return AdFactory.createNativeAdWithDefault(config, host);
    }

    @Override
    public BannerAd createNative(AdRequestParams config, Activity host) {
        return AdFactory.createFeedAdForCode(config, host);
    }

    @Override
    public InterstitialAd createExpress(AdRequestParams config, Activity host) {
        return AdFactory.createSplashAd(config, host);
    }

    @Override
    public RewardAd createOpenScreen(AdRequestParams config, Activity host) {
        return AdFactory.createInterstitialAd(config, host);
    }

    @Override
    public FeedAd createFeedAd(AdRequestParams config, Activity host) {
        return AdFactory.getVideoAd(config, host);
    }

    @Override
    public SplashAd createSplash(AdRequestParams config, Activity host) {
        return AdFactory.createSplashAdForPosition(config, host);
    }

    @Override
    public NativeAd2 createFeed(AdRequestParams config, Activity host) {
        return AdFactory.getDrawAd(config, host);
    }

    @Override
    public BannerAd createIntro(AdRequestParams config, Activity host) {
        return AdFactory.createFeedAdDefault(config, host);
    }

    @Override
    public SplashAd createDraw(AdRequestParams config, String placement, Activity host) {
        // setParam(1) changes the passed-in config itself, so the caller's object still carries
        // the value after this returns; placement is passed separately to the slot-specific
        // factory method.
        config.setParam(1);
        return AdFactory.createSplashAdForSlot(config, placement, host);
    }

    @Override
    public RewardAd createAudio(AdRequestParams config, Activity host) {
        // Same in-place param change as createDraw, followed by the code-specific interstitial
        // factory method rather than the one createOpenScreen uses.
        config.setParam(1);
        return AdFactory.createInterstitialAdForCode(config, host);
    }

    @Override
    public VideoAd createReward(AdRequestParams config, Activity host) {
        return AdFactory.createRewardAdDefault(config, host);
    }

    @Override
    public VideoAd createFullScreen(AdRequestParams config, Activity host) {
        return AdFactory.createRewardAdForCode(config, host);
    }

    @Override
    public InteractiveAd createInteractive(Activity host, String codeId, String style) {
        return AdFactory.createAdView(host, codeId, style);
    }

    @Override
    public AdLoader createDrawFeed(Activity host) {
        return AdFactory.createAdWrapper(host);
    }

    @Override
    public InterstitialAd createInterstitial(AdRequestParams config, Activity host) {
        return AdFactory.createSplashAdForCode(config, host);
    }

    @Override
    public void loadAd(Activity host, final String scenario, final VideoCallback callback) {
        // An empty or null scenario becomes a null ad code instead of an empty string.
        String codeId = AppUtils.isNullOrEmpty(scenario) ? null : scenario;
        String userId = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        // 优先使用 OAID 作为 userId
        String oaid = AdSdkManager.getInstance().getOaid();
        // The decoded default user id survives only when the OAID is null or empty.
        if (!AppUtils.isNullOrEmpty(oaid)) {
            userId = oaid;
        }
        // The accepted view size is fixed at 1080 by 1920 for every scenario.
        AdRequestParams config = new AdRequestParams.Builder()
                .adCode(codeId)
                .adViewAcceptedSize(1080, 1920)
                .userId(userId)
                .build();
        // The ad comes from AdSdk.getFeature() rather than from this instance, so whichever
        // factory the SDK holds decides what is built. cancelRewardAd is the call that receives
        // the listener here.
        AdSdk.getFeature().createOpenScreen(config, host).cancelRewardAd(new RewardAd.RewardListener() {
            // Only show, skip, error and loaded events reach the callback; reward verification,
            // install, bar click, download finish and load failure are ignored.
            @Override public void onAdShow(String s) { callback.onVideoShow(); }
            @Override public void onRewardVerify() { }
            @Override public void onSkippedVideo() { callback.onVideoClose(); }
            @Override public void onError(int i, String s) { callback.onVideoError(); }
            @Override public void onInstalled() { }
            @Override public void onAdVideoBarClick() { }
            @Override public void onDownloadFinished() { }
            @Override public void onLoadFailed(int i, String s) { }
            // A loaded event is reported as onVideoClose, the same callback a skip produces.
            @Override public void onAdLoaded(String s) { callback.onVideoClose(); }
        });
    }
}
