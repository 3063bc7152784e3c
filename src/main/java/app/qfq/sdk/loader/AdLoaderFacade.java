/*
 * Implements QfqAdLoader by forwarding each ad request to AdUtils, AdManager2 or the AdSdk
 * interactive-ad feature, and by turning their listener events into the caller's callback types.
 * The AdConfig-based loaders other than the loadVideo dispatcher first check isInvalid and report
 * onResponse(false, null) before touching any SDK. They then build an AdSlotConfig from the config
 * fields. loadVideo(AdConfig, ...) picks the mix, full-screen or rewarded path. The caching
 * methods map integer ad types to AdUtils operations and swallow any Throwable.
 */
package app.qfq.sdk.loader;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import ad.config.AdCodeCache;

import video.VideoCallbackNotifier;
import video.VideoCallbackRelay;
import video.VideoCallbackWrapper;

import ads.AdListener;
import ads.AdSlotConfig;
import ads.RewardCallback;
import ads.VideoAdCallback;

import app.ads2.AdUtils;

import app.build.StringDecoder;

import adsdk.AdSdk;
import adsdk.InteractiveAd;
import adsdk.InterstitialAd;

import quaravio.bbj3.xhmg7.lsonshi3.AdManager2;

import vch.qqf.common.ad.AdConfig;
import vch.qqf.common.ad.listen.IAdCallback;
import vch.qqf.common.loader.QfqAdLoader;
import vch.qqf.common.utils.QfqStringUtil;

public class AdLoaderFacade implements QfqAdLoader {
    
    /**
     * Holds the simple name of the runtime class, so a subclass logs under its own name;
     * loadMixVideo uses it when no interactive ad can be created.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Passes only isFinish to onFinish; errorMsg is not forwarded, and a null callback makes the
     * call a no-op.
     */
    public static void finishVideoCallback(QfqVideoCallback callback, boolean isFinish,String errorMsg) {
        if (callback != null) {
            callback.onFinish(isFinish);
        }
    }

    /**
     * Has the same body as finishVideoCallback: isFinish goes to onFinish, errorMsg is dropped,
     * and null is ignored.
     */
    public static void finishVideoCallbackSilently(QfqVideoCallback callback, boolean isFinish, String errorMsg) {
        if (callback != null) {
            callback.onFinish(isFinish);
        }
    }

    /**
     * Has the same body as finishVideoCallback; nothing here records earlier calls, so each
     * repeated call reaches onFinish again.
     */
    public static void finishVideoCallbackOnce(QfqVideoCallback callback, boolean isFinish, String errorMsg) {
        if (callback != null) {
            callback.onFinish(isFinish);
        }
    }

    @Override
    public void cacheAd(Activity activity, int adType, String adCode) {
        // Any Throwable from AdUtils is caught, so caching never throws to the caller. adType 2,
        // or any value outside 0, 1 and 3 to 6, matches no case and does nothing.
        try {
            switch (adType) {
                case 0:
                    AdUtils.requestAdFor(activity, adCode);
                    break;
                case 1:
                    AdUtils.loadAdFor(activity, adCode);
                    break;
                case 3:
                    AdUtils.prefetchAdFor(activity, adCode);
                    break;
                case 4:
                    AdUtils.playAd(activity, adCode);
                    break;
                case 5:
                    AdUtils.fetchAd(activity, adCode);
                    break;
                case 6:
                    AdUtils.preloadAdFor(activity, adCode);
                    break;
            }
        } catch (Throwable e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + e;
        }

    }

    @Override
    public void cacheMixVideo(Activity activity, String extAdCode, String adCode) {
        // Fetches adCode the same way adType 5 does and caches extAdCode the same way adType 4
        // does; unlike cacheAd, there is no try block here, so exceptions reach the caller.
        AdUtils.fetchAd(activity, adCode);
        AdUtils.playAd(activity, extAdCode);
    }

    @Override
    public boolean isAdCached(Activity activity, int adType, String adCode) {
        // Uses the same type-to-operation mapping as cacheAd, so a check must use the adType that
        // was passed when caching.
        try {
            switch (adType) {
                case 0:
                    return AdUtils.isRequestedAdCached(activity, adCode);
                case 1:
                    return AdUtils.isLoadedAdCached(activity, adCode);
                case 3:
                    return AdUtils.isPrefetchedAdCached(activity, adCode);
                case 4:
                    return AdUtils.isPlayAdCached(activity, adCode);
                case 5:
                    return AdUtils.isFetchedAdCached(activity, adCode);
                case 6:
                    return AdUtils.isPreloadedAdCached(activity, adCode);
            }
        } catch (Throwable e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + e;
        }
        // Reached for unmapped ad types and after any caught Throwable, so both cases read as "not
        // cached".
        return false;

    }

    @Override
    public void loadFeed(Activity activity, ViewGroup parent, String adCode) {
        // Delegates with a null callback, which the four-argument overload accepts because its
        // listener checks for null before each forward.
        loadFeed(activity, parent, adCode, null);
    }

    @Override
    public void loadFullscreenVideo(AdConfig config, IAdCallback.IVideoCallback callback) {
        // An invalid config fails at once with a null error, and getActivity is never read.
        if (config.isInvalid()) {
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }
        Activity activity = config.getActivity();

        // Chains setters: the ad code becomes the slot title, isAutoCache sets enabled and
        // isAutoBackup sets showOnStart.
        AdSlotConfig adSlotConfig = new AdSlotConfig();
         AdManager2.loadRewardVideo(activity,
                adSlotConfig.setTitle(config.getAdCode())
                        .setVertical(config.isVertical()) // 是否竖直展示
                        .setEnabled(config.isAutoCache())
                        .setShowOnStart(config.isAutoBackup()),
                new RewardCallback() {
                    @Override
                    public void onResponse(boolean result, String error) {
                        if (callback != null) {
                            callback.onResponse(result, error);
                        }
                    }

                    @Override
                    public void onVideoShow(String s) {
                        if (callback != null) {
                            callback.onVideoShow(s);
                        }
                    }

                    @Override
                    public void onVideoSkip() {
                        if (callback != null) {
                            callback.onVideoSkip();
                        }
                    }
                });
    }

    @Override
    public void loadInteraction(Activity activity, int adId, String adCode, QfqInteractionCallback iInteractionCallback) {
        // onError and onDismiss both map to onFinish, so the caller cannot tell a failed ad from a
        // closed one; clicks are ignored.
        AdManager2.showInteraction(activity, adId, adCode, true, new InterstitialAd.InterstitialListener() {
            @Override
            public void onAdShow() {
                if (iInteractionCallback != null) {
                    iInteractionCallback.onAdShow();
                }
            }

            @Override
            public void onError(int i, String s) {
                // The error code and message are dropped; only the finish signal reaches the
                // caller.
                if (iInteractionCallback != null) {
                    iInteractionCallback.onFinish();
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onDismiss() {
                if (iInteractionCallback != null) {
                    iInteractionCallback.onFinish();
                }
            }
        });
    }

    @Override
    public void loadInteractionFullAd(AdConfig config, IAdCallback.IInteractionAdCallback listener) {
        if (config.isInvalid()) {
            if (listener != null) {
                listener.onResponse(false, null);
            }
            return;
        }
        Activity activity = config.getActivity();
        AdSlotConfig adSlotConfig = new AdSlotConfig();
        // This slot carries the container instead of orientation, and the listener is passed on
        // as-is, with no null check in this method.
        AdManager2.loadFullScreenAd(activity,
                adSlotConfig.setTitle(config.getAdCode())
                        .setContainer(config.getContainer())
                        .setEnabled(config.isAutoCache())
                        .setShowOnStart(config.isAutoBackup()),
                listener);
    }

    @Override
    public void loadMixVideo(AdConfig config, IAdCallback.IVideoCallback callback) {
        if (config.isInvalid()) {
            if (callback != null)
                callback.onResponse(false, null);
            return;
        }
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + config.getAdCode();

        // Builds one interactive ad from both the primary and the secondary ad code; a null result
        // is logged and reported as onResponse(false, null).
        InteractiveAd interactiveAd = AdSdk.getFeature().createInteractiveAd(config.getActivity(), config.getAdCode(), config.getAdCode2());
        if (interactiveAd == null) {
            Log.e(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (callback != null)
                callback.onResponse(false, null);
            return;
        }

        InteractiveAd.InteractiveAdListener listener = new InteractiveAd.InteractiveAdListener() {
            @Override
            public void onAdShow(String msg) {
                if (callback != null)
                    callback.onVideoShow(msg);
            }

            @Override
            public void onError(int code, String message) {
                if (callback != null)
                    callback.onResponse(false, null);
            }

            @Override
            public void onAdClose(AdCodeCache adCodeCache) {
                String closeMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + QfqStringUtil.toJson(adCodeCache);
                if (callback != null)
                    callback.onResponse(true, adCodeCache.getRealShowAdCodeId());
            }

            @Override
            public void onClick() {
                if (callback != null)
                    callback.onAdVideoBarClick();
            }

            @Override
            public void onSkippedVideo() {
                if (callback != null)
                    callback.onVideoSkip();

            }
        };

        // isAutoCache is passed to show as its second argument.
        interactiveAd.show(listener, config.isAutoCache());
    }

    @Override
    public void loadMobadCpuAd(Activity mActivity, ViewGroup container, String adCode, QfqCpuAdCallback callback) {
        // The callback is handed straight to AdManager2, with no wrapping or null check here.
        AdManager2.loadCpuAd(mActivity, container, adCode, callback);
    }

    @Override
    public void loadNativeFeed(Activity activity, int adType, ViewGroup container, String adCode, final QfqFeedCallback callback) {
        // Uses 0 for both type and platform in the seven-argument overload.
        loadNativeFeed(activity, adType, container, 0, 0, adCode, callback);
    }

    @Override
    public void loadRewardedVideo(AdConfig config, IAdCallback.IVideoCallback callback) {
        if (config.isInvalid()) {
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }
        Activity activity = config.getActivity();
        AdSlotConfig adSlotConfig = new AdSlotConfig();
        AdManager2.loadRewardVideoCompat(activity,
                adSlotConfig.setTitle(config.getAdCode())
                        .setVertical(config.isVertical()) // 是否竖直展示
                        .setEnabled(config.isAutoCache())
                        .setShowOnStart(config.isAutoBackup()),
                new RewardCallback() {
                    @Override
                    public void onResponse(boolean result, String error) {
                        if (callback != null) {
                            callback.onResponse(result, error);
                        }
                    }

                    @Override
                    public void onVideoShow(String s) {
                        if (callback != null) {
                            callback.onVideoShow(s);
                        }
                    }

                    @Override
                    public void onVideoSkip() {
                        if (callback != null) {
                            callback.onVideoSkip();
                        }
                    }
                });
    }

    @Override
    public void loadSplash(Activity mActivity, ViewGroup parent, String adCode, QfqSplashGoCallback splashGoCallback) {
        AdManager2.loadSplashAd(mActivity, parent, adCode, splashGoCallback);
    }

    @Override
    public void loadVideo(Activity activity, int adId, String adCode, final QfqVideoCallback videoCallback) {
        // VideoCallbackRelay adapts the QfqVideoCallback to what loadVideoByType expects.
        AdManager2.loadVideoByType(activity,
                adId,
                adCode,
                new VideoCallbackRelay(videoCallback));
    }

    @Override
    public void loadVideo(Activity activity, int adId, String adCode, QfqVideoCallback2 videoCallback) {
        AdManager2.loadVideoByType(activity,
                adId,
                adCode,
                new VideoAdCallback() {
                    @Override
                    public void onResponse(boolean isFinish,String errorMsg) {
                        if (videoCallback != null) {
                            videoCallback.onFinish(isFinish);
                        }
                    }

                    @Override
                    public void onVideoShow() {
                        if (videoCallback != null) {
                            videoCallback.onAdShow();
                        }
                    }
                });
    }

    @Override
    public void loadVideoWithDialog(Activity activity, int adId, String adCode, String text1, String text2, QfqVideoCallback videoCallback) {
        // The two-text form goes through sendAdReport, the same call loadVideoWithDialog(AdConfig)
        // makes when dialogType is not 1.
        AdManager2.sendAdReport(activity, adId, adCode, text1, text2
                , new VideoCallbackWrapper(videoCallback));
    }

    @Override
    public void loadVideoWithDialog(Activity activity, int adId, String adCode, String attachContainer, int number, String name, QfqVideoCallback videoCallback) {
        // The container-string, number and name form goes through loadAdWithInfo, matching the
        // dialogType 1 branch of the AdConfig overload.
        AdManager2.loadAdWithInfo(activity, adId, adCode, attachContainer, number, name
                , new VideoCallbackNotifier(videoCallback));

    }

    @Override
    public void loadNativeFeed(Activity activity, int adType, ViewGroup container, int type, int platform, String adCode, final QfqFeedCallback callback) {
        AdManager2.loadFeedAdWithType(activity, adType, container, type, platform, adCode, callback);
    }

    @Override
    public void loadFeed(Activity mActivity, ViewGroup parent, String adCode, final QfqFeedCallback callback) {
        AdManager2.loadNativeAd(mActivity, parent, adCode, new AdListener() {
            @Override
            public void onAdShow() {
                // Calls the AdListener base handler before forwarding, so any base behaviour still
                // runs.
                super.onAdShow();
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (callback != null) {
                    callback.onAdError(code, message);
                }
            }
        });
    }

    @Override
    public void loadFeed(Activity mActivity, ViewGroup parent, int adType, String adCode, final QfqFeedCallback callback) {
        AdManager2.loadNativeAd(mActivity, parent, adCode, new AdListener() {
            @Override
            public void onAdShow() {
                super.onAdShow();
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (callback != null) {
                    callback.onAdError(code, message);
                }
            }
        });
    }

    @Override
    public void loadVideoWithDialog(AdConfig config, IAdCallback.IVideoCallback callback) {
        if (config.isInvalid()) {
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }

        // Built once and shared by both branches below, so either dialog path reports through the
        // same three forwarded events.
        RewardCallback rewardCallback = new RewardCallback() {
            @Override
            public void onResponse(boolean result, String error) {
                if (callback != null) {
                    callback.onResponse(result, error);
                }
            }

            @Override
            public void onVideoShow(String s) {
                if (callback != null) {
                    callback.onVideoShow(s);
                }
            }

            @Override
            public void onVideoSkip() {
                if (callback != null) {
                    callback.onVideoSkip();
                }
            }
        };

        // A dialogType of 1 selects loadAdWithInfo with preDesc, number and unit; any other value,
        // such as 0 or 2, selects sendAdReport with text1 and text2.
        if (config.getDialogType() == 1) {
            AdManager2.loadAdWithInfo(config.getActivity(),
                    config.getAdType(),
                    config.getAdCode(),
                    config.getPreDesc(),
                    config.getNumber(),
                    config.getUnit(), rewardCallback);
        } else {
            AdManager2.sendAdReport(config.getActivity(),
                    config.getAdType(),
                    config.getAdCode(),
                    config.getText1(),
                    config.getText2(), rewardCallback);
        }
    }

    @Override
    public void loadVideo(AdConfig config, IAdCallback.IVideoCallback videoCallback) {
        // The mix flag is checked first, so a config marked for both mix and full-screen loads as
        // mix. If neither flag is set, the rewarded path runs.
        if (config.isLoadMixVideo()) {
            loadMixVideo(config, videoCallback);
            return;
        }

        if (config.isLoadFullScreenVideo()) {
            loadFullscreenVideo(config, videoCallback);
        } else {
            loadRewardedVideo(config, videoCallback);
        }
    }
}
