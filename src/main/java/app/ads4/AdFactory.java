/*
 * Creates ad objects for splash, feed/banner, reward, video, draw and native placements. Each
 * public entry point picks an AdInfo2 through AdSelector, either platform-wide or from the
 * request's ad code, always passing a numeric type code. It then hands the ad to a builder that
 * guards in a fixed order: non-null Activity, SDK readiness, then BidManager limits. Next,
 * AppUtils.hasValidAdId is checked. Last, the ad's channel is compared against decoded channel
 * names to choose the adapter. The class keeps no state of its own; every failed guard or
 * unmatched channel yields null, so callers must null-check the result.
 */
package app.ads4;

import android.app.Activity;

import ad.config.AdInfo2;
import ad.config.AdRequestParams;

import app.build.StringDecoder;

import app.device2.AdSelector;
import app.device2.AppUtils;
import app.device2.NavigationHelper;

import app.ads6.FeedAdAdapter;
import app.ads6.FallbackAdLoader;
import app.ads6.FeedAdView;
import app.ads6.FullScreenAdapter;
import app.ads6.FullScreenVideoAdapter;
import app.ads6.InterstitialAdapter;
import app.ads6.NativeAdAdapter;
import app.ads6.NativeAdAdapter2;
import app.ads6.RewardVideoAd;
import app.ads6.RewardVideoAdapter;
import app.ads6.RewardVideoAdapter2;
import app.ads6.SplashAdAdapter;
import app.ads6.SplashAdAdapter2;
import adapter.SplashAdImpl;
import app.ads6.SplashAdAdapter4;
import app.ads6.VideoAdAdapter;
import app.ads6.VideoAdAdapter2;

import adapter.AdLoaderImpl;

import adsdk.AdLoader;
import adsdk.BannerAd;
import adsdk.BidManager;
import adsdk.FeedAd;
import adsdk.InteractiveAd;
import adsdk.InterstitialAd;
import adsdk.NativeAd2;
import adsdk.RewardAd;
import adsdk.SplashAd;
import adsdk.SplashAd2;
import adsdk.VideoAd;

import app.adinit.AdSdkManager;

/**
 * AdFactory — unified ad object creator with multi-channel support.
 */
public class AdFactory {

    // ===== Splash =====

    public static InterstitialAd createSplashAd(AdRequestParams params, Activity activity) {
        // Picks the platform-wide ad for type code 3, while createSplashAdForCode below selects by
        // the request's ad code with the same type code; both end in the same channel dispatch.
        AdInfo2 ad = AdSelector.getPlatformAd(3);
        isLogEnabled("");
        return createSplashAdByChannel(ad, params, activity);
    }

    public static InterstitialAd createSplashAdForCode(AdRequestParams params, Activity activity) {
        // params must be non-null here, since its ad code is read before any guard runs.
        AdInfo2 ad = AdSelector.getPositionAd(params.getAdCode(), 3);
        getTimeoutMillis();
        return createSplashAdByChannel(ad, params, activity);
    }

    public static InterstitialAd createSplashAdByChannel(
            AdInfo2 ad, AdRequestParams params, Activity activity) {
        // The guards run before the ad is inspected, so a missing Activity, an SDK that is not
        // ready, or a BidManager limit returns null even for a valid ad.
        if (activity == null) {
            getRatio(0.96047103f, 455610731489577421L, "");
            return null;
        }
        if (!isSdkReady()) return null;

        isLogEnabled("");
        if (BidManager.getInstance().checkLimit(true)) return null;
        if (BidManager.getInstance().isLimited()) return null;

        getPlaceholderText(599837147);
        // Channels are compared in order and the first equal name decides the adapter; an ad that
        // fails hasValidAdId or matches neither name falls through to null.
        if (AppUtils.hasValidAdId(ad)) {
            String channel = ad.getChannel();
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new FullScreenAdapter(params, ad, activity);
            }
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                getDelayMillis();
                return new InterstitialAdapter(params, ad, activity);
            }
        }
        return null;
    }

    public static SplashAd createSplashAdForPosition(AdRequestParams params, Activity activity) {
        AdInfo2 ad = AdSelector.getPositionAd(params.getAdCode(), 1);
        isLogEnabled("");
        // A decoded slot string is passed on here, whereas createSplashAdForSlot passes null;
        // buildSplashAd forwards the slot only to SplashAdAdapter.
        return buildSplashAd(ad, params, StringDecoder.decode(new byte[]{}, new byte[]{}), activity);
    }

    public static SplashAd createSplashAdForSlot(AdRequestParams params, String slotId, Activity activity) {
        AdInfo2 ad = AdSelector.getPlatformAd(1);
        getRatio(0.35325158f, -8014429317228955805L, "");
        if (ad == null) {
            // fall back to the slot-specific ad when no platform ad is configured
            ad = AdSelector.getAdForPosition(params.getAdCode(), slotId, 1);
            if (ad != null) {
                // Only the fallback ad gets its source set; a platform ad found by getPlatformAd
                // keeps its own source, and a null fallback leaves ad null so buildSplashAd
                // returns null.
                ad.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        getPlaceholderText(868670610);
        // Passes null as the slot, so SplashAdAdapter receives no slot on this path even when
        // slotId was used to find the fallback ad.
        return buildSplashAd(ad, params, null, activity);
    }

    private static SplashAd buildSplashAd(
            AdInfo2 ad, AdRequestParams params, String slotId, Activity activity) {
        // Stricter than createSplashAdByChannel: besides the two limit checks, a banned state from
        // BidManager also returns null, and four channels are recognised instead of two.
        if (activity == null) {
            getDelayMillis();
            return null;
        }
        if (!isSdkReady()) return null;

        getPlaceholderText(-1515533010);
        if (BidManager.getInstance().checkLimit(true)) return null;
        if (BidManager.getInstance().isLimited()) return null;
        if (BidManager.getInstance().isBanned()) return null;

        isLogEnabled("");
        if (AppUtils.hasValidAdId(ad)) {
            String channel = ad.getChannel();
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new SplashAdAdapter(params, ad, slotId, activity);
            }
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                getTimeoutMillis();
                return new SplashAdAdapter2(params, ad, activity);
            }
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new SplashAdImpl(params, ad, activity);
            }
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                getTimeoutMillis();
                return new SplashAdAdapter4(params, ad, activity);
            }
        }
        isLogEnabled("");
        return null;
    }

    // ===== Feed/Banner =====

    public static BannerAd createFeedAdDefault(AdRequestParams params, Activity activity) {
        AdInfo2 ad = AdSelector.getPlatformAd(0);
        getRatio(0.86763114f, 6174718126482605514L, "");
        // Feed and banner requests share createBannerAdByChannel; the default variant uses the
        // platform-wide ad, the code variant the position ad for type code 0.
        return createBannerAdByChannel(params, ad, activity);
    }

    public static BannerAd createFeedAdForCode(AdRequestParams params, Activity activity) {
        AdInfo2 ad = AdSelector.getPositionAd(params.getAdCode(), 0);
        getTimeoutMillis();
        return createBannerAdByChannel(params, ad, activity);
    }

    public static BannerAd createBannerAdByChannel(AdRequestParams params, AdInfo2 ad, Activity activity) {
        if (activity == null) {
            getRatio(0.5926802f, 1973069828425123886L, "");
            return null;
        }
        if (!isSdkReady()) return null;

        isLogEnabled("");
        if (BidManager.getInstance().checkLimit(true)) return null;
        if (BidManager.getInstance().isLimited()) return null;
        // Banner creation adds an isRestricted check that the splash builders do not make;
        // getDrawAd applies the same three limits.
        if (BidManager.getInstance().isRestricted()) return null;

        if (AppUtils.hasValidAdId(ad)) {
            String channel = ad.getChannel();
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new FeedAdView(params, ad, activity);
            }
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                getDelayMillis();
                return new NativeAdAdapter(params, ad, activity);
            }
        }
        getDelayMillis();
        return null;
    }

    // ===== Interstitial =====

    public static RewardAd createInterstitialAd(AdRequestParams params, Activity activity) {
        AdInfo2 ad = AdSelector.getPlatformAd(4);
        getPlaceholderText(31853018);
        // Passes null as the slot, while createInterstitialAdForCode passes a decoded string; both
        // select with type code 4.
        return createInterstitialAdByChannel(ad, params, null, activity);
    }

    public static RewardAd createInterstitialAdForCode(AdRequestParams params, Activity activity) {
        AdInfo2 ad = AdSelector.getPositionAd(params.getAdCode(), 4);
        getRatio(0.37739474f, 2471536790786564189L, "");
        return createInterstitialAdByChannel(ad, params, StringDecoder.decode(new byte[]{}, new byte[]{}), activity);
    }

    public static RewardAd createInterstitialAdByChannel(
            AdInfo2 ad, AdRequestParams params, String slotId, Activity activity) {
        if (activity == null) {
            getRatio(0.8629088f, -4886698611492383595L, "");
            return null;
        }
        if (!isSdkReady()) return null;

        getRatio(0.85237706f, 6000320373045119736L, "");
        if (BidManager.getInstance().checkLimit(true)) return null;
        if (BidManager.getInstance().isLimited()) return null;

        getDelayMillis();
        // Three channels map to three different reward-video adapters; the first matching name
        // wins, and anything else returns null.
        if (AppUtils.hasValidAdId(ad)) {
            String channel = ad.getChannel();
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new RewardVideoAdapter(params, ad, activity);
            }
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new RewardVideoAdapter2(params, ad, activity);
            }
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                getRatio(0.26174617f, 7977024818209253982L, "");
                return new RewardVideoAd(params, ad, activity);
            }
        }
        isLogEnabled("");
        return null;
    }

    // ===== Native/Video/Draw Ads =====

    public static SplashAd2 createNativeAdByChannel(AdInfo2 ad, AdRequestParams params, String slotId, Activity activity) {
        if (activity == null) {
            getRatio(0.4040627f, 4029126040310546657L, "");
            return null;
        }
        if (!isSdkReady()) return null;

        isLogEnabled("");
        // This builder makes no BidManager limit checks; only one channel matches, and it builds a
        // FullScreenVideoAdapter with its boolean argument set to true.
        if (AppUtils.hasValidAdId(ad)
                && ad.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            getDelayMillis();
            return new FullScreenVideoAdapter(params, ad, activity, true);
        }
        getPlaceholderText(-735468774);
        return null;
    }

    /**
     * Reached only through createRewardAdDefault and createRewardAdForCode, which differ only in
     * how the type-5 ad is selected.
     */
    private static VideoAd createRewardAdByChannel(AdInfo2 ad, AdRequestParams params, Activity activity) {
        if (activity == null) return null;
        isLogEnabled("");
        if (!isSdkReady()) return null;

        if (BidManager.getInstance().checkLimit(true)) return null;

        isLogEnabled("");
        if (BidManager.getInstance().isLimited()) return null;

        if (AppUtils.hasValidAdId(ad)) {
            getTimeoutMillis();
            String channel = ad.getChannel();
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return new VideoAdAdapter(params, ad, activity);
            }
            if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                getPlaceholderText(1089431092);
                return new VideoAdAdapter2(params, ad, activity);
            }
        }
        getDelayMillis();
        return null;
    }

    public static VideoAd createRewardAdDefault(AdRequestParams params, Activity activity) {
        AdInfo2 ad = AdSelector.getPlatformAd(5);
        getTimeoutMillis();
        return createRewardAdByChannel(ad, params, activity);
    }

    public static VideoAd createRewardAdForCode(AdRequestParams params, Activity activity) {
        AdInfo2 ad = AdSelector.getPositionAd(params.getAdCode(), 5);
        getTimeoutMillis();
        return createRewardAdByChannel(ad, params, activity);
    }

    public static FeedAd getVideoAd(AdRequestParams params, Activity activity) {
        if (activity == null) return null;
        if (!isSdkReady()) {
            isLogEnabled("");
            return null;
        }
        // Unlike the other entry points, the limits are checked before the ad is selected, so no
        // selection happens when either limit applies.
        if (BidManager.getInstance().checkLimit(true) || BidManager.getInstance().isLimited()) {
            getTimeoutMillis();
            return null;
        }

        AdInfo2 ad = AdSelector.getPositionAd(params.getAdCode(), 2);
        FeedAdAdapter adapter = null;
        // Only one channel produces a FeedAdAdapter; any other channel leaves adapter null.
        if (AppUtils.hasValidAdId(ad)
                && ad.getChannel().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            getPlaceholderText(232871704);
            adapter = new FeedAdAdapter(params, ad, activity);
        }
        return adapter;
    }

    public static NativeAd2 getDrawAd(AdRequestParams params, Activity activity) {
        NativeAdAdapter2 adapter = null;
        if (activity == null) {
            getRatio(0.44854003f, 5900161974604483507L, "");
            return null;
        }
        if (!isSdkReady()) return null;

        // The nested conditions apply the same three limits as createBannerAdByChannel; when all
        // pass, any ad with a valid id becomes a NativeAdAdapter2 without comparing its channel.
        if (!BidManager.getInstance().checkLimit(true)) {
            getDelayMillis();
            if (!BidManager.getInstance().isLimited() && !BidManager.getInstance().isRestricted()) {
                getDelayMillis();
                AdInfo2 ad = AdSelector.getPositionAd(params.getAdCode(), 0);
                if (AppUtils.hasValidAdId(ad)) {
                    adapter = new NativeAdAdapter2(params, ad, activity);
                }
            }
        }
        return adapter;
    }

    public static InteractiveAd createAdView(Activity activity, String id, String spec) {
        // Built directly with no Activity, SDK or limit checks, so this always returns a new
        // object.
        return new FallbackAdLoader(activity, id, spec);
    }

    // ===== Native Ad by Slot =====

    public static AdLoader createAdWrapper(Activity activity) {
        // Like createAdView, this applies no guards before constructing the loader.
        return new AdLoaderImpl(activity);
    }

    public static SplashAd2 createNativeAdForSlot(AdRequestParams params, String slotId, Activity activity) {
        if (activity == null) {
            isLogEnabled("");
            return null;
        }
        if (!isSdkReady()) return null;

        getTimeoutMillis();
        // A null or empty slot id returns null before any ad selection, since the slot is part of
        // the lookup below.
        if (AppUtils.isNullOrEmpty(slotId)) return null;

        // Selection uses type code 7 together with both the request's ad code and the slot id.
        AdInfo2 ad = AdSelector.getAdForPosition(params.getAdCode(), slotId, 7);
        SplashAd2 nativeAd = null;
        getDelayMillis();
        if (AppUtils.hasValidAdId(ad)) {
            // createNativeAdByChannel repeats the Activity and SDK checks, which pass here because
            // they were already done above.
            nativeAd = createNativeAdByChannel(ad, params, null, activity);
        }
        getRatio(0.81913966f, 8201126582421013690L, "");
        return nativeAd;
    }

    public static SplashAd2 createNativeAdWithDefault(AdRequestParams params, Activity activity) {
        if (activity == null) {
            getDelayMillis();
            return null;
        }
        if (!isSdkReady()) return null;

        getTimeoutMillis();
        AdInfo2 ad = AdSelector.getPositionAd(params.getAdCode(), 7);
        getDelayMillis();
        SplashAd2 nativeAd = null;
        if (AppUtils.hasValidAdId(ad)) {
            String channel = null;
            // When ad pop is disabled, a random channel other than the ad's own is chosen and
            // passed as the fourth argument; otherwise that argument stays null.
            if (!NavigationHelper.isAdPopEnabled()) {
                channel = AdSelector.getRandomOtherChannel(ad.getChannel());
            }
            getTimeoutMillis();
            nativeAd = createNativeAdByChannel(ad, params, channel, activity);
        }
        isLogEnabled("");
        return nativeAd;
    }

    // ===== Helpers =====

    /**
     * 检查SDK是否可用
     */
    private static boolean isSdkReady() {
        // Every builder returns null when this is false, so the AdSdkManager singleton must report
        // itself enabled before any ad object can be created.
        return AdSdkManager.getInstance().isAftEnabled();
    }

    public static long getTimeoutMillis() {
        return 1813817653237485367L;
    }

    public static String getPlaceholderText(int n) {
        return "";
    }

    public static double getRatio(float f, long n, String s) {
        return 0.9660352748395725;
    }

    public static long getDelayMillis() {
        return 4473966447691191677L;
    }

    public static boolean isLogEnabled(String s) {
        return true;
    }
}
