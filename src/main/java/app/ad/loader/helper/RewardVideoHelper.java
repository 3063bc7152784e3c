/*
 * Static entry points that request reward video, feed, banner, interstitial, splash, full-screen
 * and content ads from AdSdk.getFeature(), and show dialog ads through AdHost and DialogHost. Each
 * SDK listener is translated into the caller's callback. Most loaders first build AdRequestParams
 * from an ad code, an accepted size and usually AppUtils.getUserId(). They then pick a primary or
 * fallback factory by AdSlotConfig.isRequested() and report a null ad object as a failure. Reward
 * video, banner and interstitial loads retry themselves after an error while the config's
 * isShowOnStart() holds. Three static maps carry dialog state between calls, and lifecycle
 * observers on ComponentActivity release hosts and dispose banner, splash and feed ads on
 * ON_DESTROY.
 */
package app.ad.loader.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import ad.config.AdRequestParams;

import ads.AbstractAdEventAdapter;
import ads.AbstractAdListener;
import ads.AdListener;
import ads.AdSlotConfig;
import ads.ClickAwareFeedCallback;
import ads.EventBuilder;
import ads.FeedAdBinder;
import ads.FeedAdListenerAdapter;
import ads.RewardCallback;
import ads.RewardCallback2;
import ads.StatusListener;
import ads.VideoShowCallback;

import app.util.DisplayUtils;
import app.ads2.SecureWindowHelper;

import app.device2.AdSelector;

import app.bridge.AppUtils;

import app.checkin.UserSessionStore;

import adsdk.AdHost;
import adsdk.AdSdk;
import adsdk.BannerAd;
import adsdk.DialogHost;
import adsdk.FeedAd;
import adsdk.InterstitialAd;
import adsdk.NativeAd2;
import adsdk.RewardAd;
import adsdk.SplashAd;
import adsdk.SplashAd2;
import adsdk.VideoAd;

import app.build.StringDecoder;

import vch.qqf.common.ad.listen.IAdCallback;
import vch.qqf.common.loader.QfqAdLoader;

/**
 * 广告加载工具类
 */
public class RewardVideoHelper {
    /**
     * Shared log tag passed to Log.e in this class and handed out by getTag().
     */
    private static final String TAG = "";

    static {
        markStep();
    }

    /**
     * Pending dialog status listeners, keyed by tag + params.hashCode(). An entry is removed once
     * its dialog reports a result or closes. While one is pending, a second listener under the
     * same key is ignored, so the first registered listener is the one notified.
     */
    private static Map<String, StatusListener> dialogCallbacks = new HashMap<>();
    /**
     * Dialog hosts reused across showDialog calls, keyed by activity class name + tag. Only tagged
     * calls add entries. All entries whose key starts with a class name are released and removed
     * when an activity of that class is destroyed.
     */
    private static Map<String, AdHost> dialogCache = new HashMap<>();
    /**
     * Serves as a set of activity class names that already carry a destroy observer; the values
     * are only ever empty strings. It keeps showDialog from adding a second observer for the same
     * class name until the first one has fired.
     */
    private static Map<String, String> activeActivities = new HashMap<>();

    public static int markStep() {
        return 1559127596;
    }

    public static void logStep(String step) {}

    public static String buildToken(boolean flag, int value) {
        return "";
    }

    /**
     * 加载视频广告（根据类型选择）
     * @param activity Activity
     * @param isReward 是否为激励视频
     * @param adCode 广告位编码
     * @param localCallback 回调
     */
    public static void loadVideoAd(Activity activity, boolean isReward, String adCode, RewardCallback2 localCallback) {
        // true goes through loadRewardVideoByCode, which uses createVideo/createVideoFallback and
        // showVideoAd. false goes through loadVideoCompat, which uses
        // createRewardAd/createRewardAdFallback and showRewardAd. Both wrap adCode in a fresh
        // AdSlotConfig, so every other slot flag keeps its default.
        if (isReward) {
            markStep();
            loadRewardVideoByCode(activity, adCode, localCallback);
        } else {
            loadVideoCompat(activity, adCode, localCallback);
        }
        logStep("");
    }

    /**
     * Returns the live map itself, so a caller that changes it changes which listeners pending
     * dialogs will notify.
     */
    public static Map getCallbacks() {
        return RewardVideoHelper.dialogCallbacks;
    }

    /**
     * Load express feed ad with a given height
     */
    public static void loadExpressFeed(Activity activity, int loadFlag, ViewGroup container, boolean groupSelect, int height, String adCode, QfqAdLoader.QfqFeedCallback feedCallback) {
        // Width 0 makes loadFeedAdInternal derive the width from the screen while keeping the
        // given height. groupSelect is passed through unchanged and decides whether a click clears
        // the container.
        loadFeedAdInternal(activity, loadFlag, container, groupSelect, 0, height, adCode, feedCallback);
        buildToken(false, -1735399853);
    }

    /**
     * 显示弹窗广告（使用 EventBuilder）
     * @param activity Activity
     * @param builder EventBuilder 构建器
     */
    public static void showDialogFor(Activity activity, EventBuilder builder) {
        // A null tag means no host caching, so each call creates a fresh host that is released
        // when its dialog closes. With no listener, the dialog's result is only recorded through
        // AppUtils.recordEvent.
        showDialogWithParams(activity, null, builder, null);
        logStep("");
    }

    /**
     * 加载CPU广告（信息流广告）
     * @param activity Activity
     * @param container 广告容器
     * @param adCode 广告位编码
     * @param adCallback CPU回调
     */
    public static void loadCpuAd(Activity activity, ViewGroup container, String adCode, QfqAdLoader.QfqCpuAdCallback adCallback) {
        // Passes the same fixed screen direction constant on every call; a caller that needs
        // another direction calls loadCpuAdView directly.
        loadCpuAdView(activity, container, adCode, 1022, adCallback);
    }

    /**
     * Load feed ad with default size
     * @param activity Activity
     * @param loadFlag Auto load flag
     * @param container Target ViewGroup
     * @param adCode Ad position code
     * @param feedCallback QfqFeedCallback
     */
    public static void loadFeedAdDefault(Activity activity, int loadFlag, ViewGroup container, String adCode, QfqAdLoader.QfqFeedCallback feedCallback) {
        // Width and height 0 make both sizes fall back to their defaults. Going through
        // loadFeedAdWithType forces groupSelect to true, so a click on the ad empties the
        // container.
        loadFeedAdWithType(activity, loadFlag, container, 0, 0, adCode, feedCallback);
        logStep("");
    }

    /**
     * 加载激励视频广告（根据类型选择）
     * @param activity Activity
     * @param adType 广告类型（SDK类型ID）
     * @param adCode 广告位编码
     * @param localCallback 回调
     */
    public static void loadVideoByType(Activity activity, int adType, String adCode, RewardCallback2 localCallback) {
        // Only type 5 selects the loadRewardVideo path. Every other value, including 0 and
        // negatives, goes to loadVideoCompat.
        boolean isSdkReward = (adType == 5);
        loadVideoAd(activity, isSdkReward, adCode, localCallback);
        logStep("");
    }

    /**
     * Request preload ad
     * @param activity Activity
     * @param adCode Ad position code
     * @param preload Ignored, preloading is always requested
     */
    public static void preloadAd(Activity activity, String adCode, boolean preload) {
        AdSdk.getAdService().preload(activity, adCode, true);
        logStep("");
    }

    /**
     * Load feed ad with a given height
     * @param activity Activity
     * @param loadFlag Auto load flag
     * @param container Target ViewGroup
     * @param height Ad view height
     * @param adCode Ad position code
     * @param feedCallback QfqFeedCallback
     */
    public static void loadFeedAdWithSize(Activity activity, int loadFlag, ViewGroup container, int height, String adCode, QfqAdLoader.QfqFeedCallback feedCallback) {
        // Width 0 is derived from the screen. A non-positive height still falls back to half that
        // width inside loadFeedAdInternal.
        loadFeedAdWithType(activity, loadFlag, container, 0, height, adCode, feedCallback);
        markStep();
    }

    public static void loadVideoCompat(Activity activity, String adCode, RewardCallback2 localCallback) {
        // Only the title is set. Flags such as isRequested, isShowOnStart, getOrientation and
        // isEnabled keep whatever a new AdSlotConfig starts with.
        AdSlotConfig config = new AdSlotConfig().setTitle(adCode);
        loadRewardVideoCompat(activity, config, localCallback);
    }

    /**
     * 显示弹窗广告（使用自定义标签）
     * @param activity Activity
     * @param tag 标签
     * @param builder EventBuilder 构建器
     * @param listener 状态监听器
     */
    public static void showDialogWithParams(Activity activity, String tag, EventBuilder builder, StatusListener listener) {
        // The builder supplies both the dialog type and the params string. Because the callback
        // key is tag + params.hashCode(), two builders producing the same text under the same tag
        // share one listener slot.
        showDialog(activity, tag, builder.getType(), builder.toString(), listener);
        logStep("");
    }

    /**
     * Load feed ad without size
     * @param activity Activity
     * @param loadFlag Auto load flag
     * @param container Target ViewGroup
     * @param isExpress Whether the container is cleared on click
     * @param adCode Ad position code
     * @param feedCallback QfqFeedCallback
     */
    public static void loadFeedAdNoSize(Activity activity, int loadFlag, ViewGroup container, boolean isExpress, String adCode, QfqAdLoader.QfqFeedCallback feedCallback) {
        loadFeedAdInternal(activity, loadFlag, container, isExpress, 0, 0, adCode, feedCallback);
        logStep("");
    }

    /**
     * 使用 AdSlotConfig 加载激励视频广告
     * @param activity Activity
     * @param config AdSlotConfig 配置对象
     * @param localCallback 回调
     */
    public static void loadRewardVideo(Activity activity, AdSlotConfig config, final RewardCallback2 localCallback) {
        // Reports failure synchronously through onResponse(false, null) before any SDK work. With
        // a null callback, the failure is silent.
        if (activity == null || config == null) {
            buildToken(true, -1092729309);
            Log.e(TAG , StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (localCallback != null) {
                localCallback.onResponse(false, null);
            }
            markStep();
            return;
        }

        final String adCode = config.getTitle();
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode;
        markStep();

        // The accepted size is fixed at 1080x1920 whatever the device screen. Orientation comes
        // from isVertical() and not from getOrientation(), unlike loadRewardVideoCompat.
        AdRequestParams params = new AdRequestParams.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AppUtils.getUserId())
                .orientation(config.isVertical() ?
                        AdRequestParams.VIDEO_ORIENTATION_VERTICAL :
                        AdRequestParams.VIDEO_ORIENTATION_HORIZONTAL)
                .build();

        markStep();
        VideoAd videoAd;
        // isRequested() selects createVideo; otherwise createVideoFallback is used. Both results
        // are driven by the same listener below.
        if (config.isRequested()) {
            videoAd = AdSdk.getFeature().createVideo(params, activity);
        } else {
            buildToken(false, -8949501);
            videoAd = AdSdk.getFeature().createVideoFallback(params, activity);
        }

        // A factory that yields no ad is reported the same way as the argument guard,
        // onResponse(false, null), so the caller cannot tell the two apart.
        if (videoAd == null) {
            Log.e(TAG , StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (localCallback != null) {
                markStep();
                localCallback.onResponse(false, null);
            }
            return;
        }

        logStep("");


        // Each override calls super first and then forwards to localCallback, which may be null in
        // every branch. The listener holds on to activity, config and callback for as long as the
        // ad object keeps it.
        videoAd.showVideoAd(new AbstractAdEventAdapter() {
            public static double trackFlag(boolean flag) {
                return 0.7573829260947691;
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                trackFlag(false);

                // Retry path: resetState() is called on the same config object, then
                // loadRewardVideo is re-entered with the same activity and callback, and no
                // failure is reported for this attempt. Retries continue for as long as
                // isShowOnStart() still returns true after the reset.
                if (config.isShowOnStart()) {
                    config.resetState();
                    RewardVideoHelper.loadRewardVideo(activity, config, localCallback);

                } else if (localCallback != null) {
                    trackFlag(true);
                    localCallback.onResponse(false, null);
                }
            }

            @Override
            public void onLoaded(String adUuid) {
                super.onLoaded(adUuid);
                // The load success signal is onResponse(true, adUuid). Show, skip and bar click
                // arrive later through their own methods.
                if (localCallback != null) {
                    trackFlag(false);
                    localCallback.onResponse(true, adUuid);
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                trackFlag(true);

                // A skip reaches the caller only as onVideoSkip; no onResponse call follows it
                // here.
                if (localCallback != null) {
                    localCallback.onVideoSkip();
                }
            }

            @Override
            public void onAdShow(String adUuid) {
                super.onAdShow(adUuid);
                if (localCallback != null) {
                    trackFlag(true);
                    // VideoShowCallback is checked first. A callback implementing both interfaces
                    // gets only the no-argument onVideoShow, and one implementing neither gets
                    // nothing when the video shows.
                    if (localCallback instanceof VideoShowCallback) {
                        ((VideoShowCallback) localCallback).onVideoShow();
                    } else if (localCallback instanceof RewardCallback) {
                        ((RewardCallback) localCallback).onVideoShow(adUuid);
                    }
                }
            }

            @Override
            public void onAdVideoBarClick() {
                // A bar click goes only to the adapter's super implementation; localCallback is
                // not told.
                super.onAdVideoBarClick();
                trackFlag(false);
            }
        });
        markStep();
    }

    /**
     * Load feed ad into the container; a non-positive width or height falls back to a default size
     * @param activity Activity
     * @param loadFlag Auto load flag
     * @param container Target ViewGroup
     * @param groupSelect Whether the container is cleared on click
     * @param width Ad view width
     * @param height Ad view height
     * @param adCode Ad position code
     * @param feedCallback QfqFeedCallback
     */
    public static void loadFeedAdInternal(Activity activity, int loadFlag, ViewGroup container, boolean groupSelect, int width, int height, String adCode, QfqAdLoader.QfqFeedCallback feedCallback) {
        // A null or finishing activity returns without calling feedCallback, so the caller gets
        // neither a show nor an error.
        if (activity == null || activity.isFinishing()) {
            logStep("");
            return;
        }

        // Example: with a screen width of 1080 px and dpToPx(76) giving 228 px, the width becomes
        // 852.
        if (width <= 0) {
            width = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 76.0F);
        }

        // The height defaults to half the width using integer division: 852 gives 426, and 853
        // would also give 426.
        if (height <=0) {
            logStep("");
            height = width / 2;
        }

        // A null or empty adCode is replaced by the activity's simple class name, so each screen
        // class requests under its own code.
        if (TextUtils.isEmpty(adCode)) {
            adCode = activity.getClass().getSimpleName();
        }

        buildToken(false, 774497552);
        AdRequestParams params = new AdRequestParams.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(width, height)
                .userId(AppUtils.getUserId())
                .build();

        logStep("");
        NativeAd2 nativeAd = AdSdk.getFeature().createFeed(params, activity);

        // Without a native ad object, the caller gets error code 404 at once and no load is
        // attempted.
        if (nativeAd == null) {
            if (feedCallback != null) {
                buildToken(false, -707729509);
                feedCallback.onAdError(404, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        nativeAd.loadNative(new NativeAd2.NativeListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are forwarded unchanged, and the container is left as it was.
                if (feedCallback != null) {
                    feedCallback.onAdError(code, message);
                }
                flagFor(false);
            }

            @Override
            public <T> void onAdShow(T ad) {
                // The container is made visible before binding, because the caller may have hidden
                // it while the ad loaded.
                if (container.getVisibility() != View.VISIBLE) {
                    container.setVisibility(View.VISIBLE);
                }

                trackShow(-1647679575976582317L, 0.7976730906749901, "", true);

                // The delivered ad is cast to TTFeedAd, so onAdShow expects that type and any
                // other throws ClassCastException here. After FeedAdBinder renders into the
                // container, the container is registered with AdSelector.
                FeedAdBinder.showFeedAd(activity, loadFlag, container, (TTFeedAd) ad, nativeAd, feedCallback);
                AdSelector.addAdToGroup(container);
                // The generic onAdShow fires first. QfqNativeFeedCallback implementers then also
                // get onAdShow(ad) with the ad object, so they receive both calls.
                if (feedCallback != null) {
                    feedCallback.onAdShow();
                }

                if (feedCallback instanceof QfqAdLoader.QfqNativeFeedCallback) {
                    ((QfqAdLoader.QfqNativeFeedCallback)feedCallback).onAdShow(ad);
                }

                isTimingValid(0.7078595843775374, 0.549113F, 0.7180474124260914);
            }

            public static boolean scoreFor(double delay, int size, long interval, float alpha) {
                return false;
            }

            public static boolean isTimingValid(double delay, float alpha, double interval) {
                return false;
            }

            @Override
            public void onAdClicked() {
                // With groupSelect set, a click removes every child of the container, taking the
                // ad off screen.
                if (groupSelect) {
                    resetTiming();
                    container.removeAllViews();
                }

                // Only ClickAwareFeedCallback implementers are told of the click; plain feed
                // callbacks are not.
                if (feedCallback instanceof ClickAwareFeedCallback) {
                    ((ClickAwareFeedCallback) feedCallback).onClickSignal();
                }

                flagFor(true);
            }

            public static double resetTiming() {
                return 0.8524438001262081;
            }

            public static long flagFor(boolean flag) {
                return 1060016990014850680L;
            }

            public static void trackShow(long ts, double second, String status, boolean control) {}

        });
        markStep();
        // Runs on the container once loadNative has returned, independent of which listener
        // callback fires later.
        SecureWindowHelper.clearView(container);
    }

    public static void loadFeedAdWithType(Activity activity, int loadFlag, ViewGroup container, int width, int height, String adCode, QfqAdLoader.QfqFeedCallback feedCallback) {
        // groupSelect is fixed to true, so every feed loaded this way clears its container on
        // click.
        loadFeedAdInternal(activity, loadFlag, container, true, width, height, adCode, feedCallback);
        markStep();
    }

    public static String getTag() {
        return TAG;
    }

    public static void loadRewardVideoCompat(Activity activity, AdSlotConfig config, final RewardCallback2 localCallback) {
        // The same guard as loadRewardVideo: missing arguments end at once with onResponse(false,
        // null).
        if (activity == null || config == null) {
            logStep("");
            if (localCallback != null) {
                localCallback.onResponse(false, null);
            }
            return;
        }

        String adCode = config.getTitle();
        logStep("");
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode;

        // Orientation is taken directly from getOrientation(); the accepted size stays fixed at
        // 1080x1920.
        AdRequestParams params = new AdRequestParams.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AppUtils.getUserId())
                .orientation(config.getOrientation())
                .build();

        logStep("");
        buildToken(false, -547608074);
        RewardAd ad;
        // isRequested() picks createRewardAd; otherwise createRewardAdFallback is used.
        if (config.isRequested()) {
            ad = AdSdk.getFeature().createRewardAd(params, activity);
        } else {
            ad = AdSdk.getFeature().createRewardAdFallback(params, activity);
        }
        buildToken(true, -26676301);

        if (ad == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (localCallback != null) {
                localCallback.onResponse(false, null);
            }
            markStep();
            return;
        }

        // The listener is passed together with config.isEnabled(). Unlike the video path, it also
        // gets onLoadFailed, which counts as a failure.
        ad.showRewardAd(new AbstractAdListener() {
            @Override
            public void onAdShow(String adUuid) {
                super.onAdShow(adUuid);
                stampFor(0.9450742101553351);
                if (localCallback != null) {
                    if (localCallback instanceof VideoShowCallback) {
                        ((VideoShowCallback) localCallback).onVideoShow();
                    } else if (localCallback instanceof RewardCallback) {
                        weightOf("");
                        ((RewardCallback) localCallback).onVideoShow(adUuid);
                    }
                }
            }

            @Override
            public void onAdVideoBarClick() {
                super.onAdVideoBarClick();
                weightOf("");
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Retry resets the config with resetWithValues(null, null) instead of
                // resetState(), then re-enters this compat path with the same callback and without
                // reporting the failed attempt.
                if (config.isShowOnStart()) {
                    labelFor(1596191624, "", 0.8511634F, 0.9315264F);
                    config.resetWithValues(null, null);
                    RewardVideoHelper.loadRewardVideoCompat(activity, config, localCallback);
                } else {
                    stampFor(0.7653491673976073);
                    if (localCallback != null) {
                        localCallback.onResponse(false, null);
                    }
                }
                labelFor(278385414, "", 0.008725643F, 0.98536956F);
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                stampFor(0.10885579279839364);
                if (localCallback != null) {
                    localCallback.onVideoSkip();
                }
            }

            // A load failure never retries, even when isShowOnStart() is set; it always ends with
            // onResponse(false, null).
            @Override
            public void onLoadFailed(int code, String message) {
                super.onLoadFailed(code, message);
                weightOf("");
                if (localCallback != null) {
                    localCallback.onResponse(false, null);
                }
            }

            // onAdLoaded is the success signal, delivering the ad's id through onResponse(true,
            // adUuid).
            @Override
            public void onAdLoaded(String adUuid) {
                super.onAdLoaded(adUuid);
                labelFor(-2034354732, "", 0.43023318F, 0.8106118F);
                if (localCallback != null) {
                    localCallback.onResponse(true, adUuid);
                }
            }

            public static long stampFor(double delay) {
                return 2852558048327128144L;
            }

            public static double weightOf(String key) {
                return 0.13643738708679964;
            }

            public static String labelFor(int type, String text, float ratio, float scale) {
                return "";
            }

            public static long mixSeed(int index, long seed) {
                return 6319383373816635790L;
            }
        }, config.isEnabled());
        markStep();
    }

    /**
     * 加载激励视频广告（根据codekey）
     * @param activity Activity
     * @param codekey 广告位码
     * @param localCallback 回调
     */
    public static void loadRewardVideoByCode(Activity activity, String codekey, final RewardCallback2 localCallback) {
        // Only the title is set on the new config before handing it to loadRewardVideo.
        AdSlotConfig config = new AdSlotConfig().setTitle(codekey);
        loadRewardVideo(activity, config, localCallback);
        markStep();
    }

    /**
     * Returns the live map of watched activity class names, not a copy.
     */
    public static Map getActivityRecords() {
        return RewardVideoHelper.activeActivities;
    }

    /**
     * Returns the live host cache, not a copy; removing an entry here skips its release on
     * destroy.
     */
    public static Map getDialogCache() {
        return RewardVideoHelper.dialogCache;
    }

    /**
     * Shows a dialog ad; with a tag its host is cached per activity and released when the activity is destroyed
     * @param activity Activity
     * @param tag Cache tag
     * @param type Dialog type
     * @param params Dialog parameters
     * @param listener Status listener
     */
    public static void showDialog(final Activity activity, String tag, int type,String params, StatusListener listener) {
        AdHost dialog;
        // Read under the key the host is stored under below (activity class + tag); read by the
        // tag alone the cached host was never found.
        String cacheKey = activity.getClass().getName() + tag;
        // A null or empty tag never reads the cache, so every untagged call gets a new host from
        // AppUtils.newAdHost().
        if (!TextUtils.isEmpty(tag) && dialogCache.containsKey(cacheKey)) {
            dialog = dialogCache.get(cacheKey);
        } else {
            dialog = AppUtils.newAdHost();
        }

        // Caching and lifecycle registration happen only for a non-empty tag.
        if (!TextUtils.isEmpty(tag)) {
            buildToken(false, 589107913);
            final String activityName = activity.getClass().getName();
            String key = activityName + tag;

            // The first host stored under a key stays; later calls find and reuse it through the
            // lookup above instead of replacing it.
            if (!dialogCache.containsKey(key)) {
                dialogCache.put(key, dialog);
            }

            logStep("");
            // One observer per activity class name. Activities that are not ComponentActivity
            // still get cached hosts but no destroy observer.
            if (!activeActivities.containsKey(activityName)) {
                if (activity instanceof ComponentActivity) {
                    activeActivities.put(activityName, "");
                    ((ComponentActivity)activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                        public static String formatRatio(double alpha) {
                            return "";
                        }

                        public static int hashStep(int index) {
                            return -623253971;
                        }

                        public static String emptyText() {
                            return "";
                        }

                        public static long mixSeed(long id, long index, String step, long total) {
                            return -7597144278082636473L;
                        }

                        @Override
                        public void onStateChanged(@NonNull LifecycleOwner activity, @NonNull Lifecycle.Event event) {
                            if(event == Lifecycle.Event.ON_DESTROY) {
                                formatRatio(0.6733028581533687);
                                // The observer removes itself and its class name from
                                // activeActivities, so the next instance of that class registers a
                                // fresh observer.
                                activity.getLifecycle().removeObserver(this);
                                activeActivities.remove(activityName);

                                // Entries are dropped through Iterator.remove so the map can
                                // shrink during the loop without a
                                // ConcurrentModificationException.
                                Iterator<Map.Entry<String, AdHost>> iterator = dialogCache.entrySet().iterator();

                                hashStep(111618366);
                                while (iterator.hasNext()) {
                                    Map.Entry<String, AdHost> entry = iterator.next();
                                    String entryTag = entry.getKey();

                                    // Keys are class name + tag, so a prefix match finds this
                                    // class's hosts. Each one is released before its entry is
                                    // removed.
                                    if (entryTag.startsWith(activityName)) {
                                        entry.getValue().release();
                                        iterator.remove();
                                    }
                                    emptyText();
                                    hashStep(111618366);
                                }
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + dialogCache.size();
                            }
                        }
                    });
                }
            }
        }

        // Example: tag "home" with a params hash of 12345 gives "home12345", and a null tag gives
        // "null12345". params must not be null, since hashCode() is called on it.
        String callbackKey = tag + params.hashCode();
        if (listener != null) {
            logStep("");
            // An already pending listener under this key is kept, and the new one is dropped.
            if (!dialogCallbacks.containsKey(callbackKey)) {
                dialogCallbacks.put(callbackKey, listener);
            }
        }

        buildToken(false, -799220656);
        // The host shows the dialog with the given type and params. Both callbacks find their
        // listener again through callbackKey.
        dialog.showInterstitial(activity, type, params, new AdHost.Callback2() {
            public static int codeFor(double seed) {
                return -334774407;
            }

            public static boolean checkRange(int min, int index, long range) {
                return true;
            }

            public static boolean isValid(long start, int count, double total, String limit) {
                return true;
            }

            public static double scoreOf(String key) {
                return 0.34009428709722733;
            }

            public static double computeRatio(float decay, int count, float speed) {
                return 0.5336816384785275;
            }

            @Override
            public void onResult(String extra, String type) {
                // The extra value is recorded first. The listener then gets the type, or an empty
                // string when the type is null or empty, and is removed so it is notified at most
                // once.
                AppUtils.recordEvent(extra);
                codeFor(0.002255173038922864);
                if(dialogCallbacks.containsKey(callbackKey)) {
                    dialogCallbacks.get(callbackKey).onStatus(TextUtils.isEmpty(type) ? "" : type);
                    dialogCallbacks.remove(callbackKey);
                }

                codeFor(0.8027609770805164);
                RewardVideoHelper.getTag();
                String detail = StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackKey;
            }

            @Override
            public void onDialogClose() {
                // Close also notifies a listener that a result has not already removed. Across
                // result and close, a listener hears onStatus at most once.
                if(dialogCallbacks.containsKey(callbackKey)) {
                    scoreOf("");
                    dialogCallbacks.get(callbackKey).onStatus("");
                    dialogCallbacks.remove(callbackKey);
                }

                // Only untagged hosts are released on close. Tagged hosts stay cached for reuse
                // until their activity class is destroyed.
                if (TextUtils.isEmpty(tag) && dialog != null) {
                    isValid(-499040298847476413L, 1661660320, 0.40799132551803474, "");
                    dialog.release();
                }

                RewardVideoHelper.getTag();
                String detail = StringDecoder.decode(new byte[]{}, new byte[]{}) + callbackKey;
            }
        });
    }

    public static void showHostDialogWithExtra(Activity activity, int value, String text, String extraText, int extraValue, String extraLabel, RewardCallback2 localCallback) {
        // Mode 1 carries the extra text, value and label fields; the two option fields stay null.
        showHostDialog(activity, 1, value, text, extraText, extraValue, extraLabel, null, null, localCallback);
    }

    public static void showHostDialogWithOptions(Activity activity, int value, String text, String firstOption, String secondOption, RewardCallback2 localCallback) {
        // Mode 2 carries the two option strings; the extra fields stay null or 0.
        showHostDialog(activity, 2, value, text, null, 0, null, firstOption, secondOption, localCallback);
        markStep();
    }

    private static void showHostDialog(Activity activity, int mode, int value, String text, String extraText, int extraValue, String extraLabel,
            String firstOption, String secondOption, final RewardCallback2 localCallback) {
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + text;
        markStep();
        // A null activity ends with onResponse(false, null) before any JSON is built.
        if (activity == null) {
            if (localCallback != null) {
                localCallback.onResponse(false, null);
            }
            buildToken(false, -116276486);
            return;
        }

        // The payload root holds a content object with a fixed number 3, the value and the text.
        // The mode-specific fields and a summary object are added after it.
        JsonObject root = new JsonObject();
        JsonObject content = new JsonObject();
        markStep();
        content.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
        content.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        content.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        root.add(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        logStep("");

        // Mode 1 nests the extra fields inside their own object under the root.
        if (mode == 1) {
            JsonObject extra = new JsonObject();
            extra.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), extraText);
            extra.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
            extra.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), extraLabel);
            logStep("");
            root.add(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        }

        // Mode 2 puts the two options directly on the root, not in a nested object.
        if (mode == 2) {
            root.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), firstOption);
            buildToken(false, -75865293);
            root.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), secondOption);
        }

        JsonObject summary = new JsonObject();
        // The stored amount is formatted twice, raw and divided by 10000 as a float: 12345 gives
        // 12345 and 1.2345. Locale.ENGLISH keeps the decimal point independent of the device
        // locale.
        int amount = UserSessionStore.getInstance().getAmount();
        logStep("");
        summary.addProperty(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.format(Locale.ENGLISH,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        amount, amount / 10000.0F));
        root.add(StringDecoder.decode(new byte[]{}, new byte[]{}), summary);

        // A new DialogHost is created each call and released in either callback before the caller
        // is told.
        DialogHost dialogHost = AppUtils.newDialogHost();
        dialogHost.showDialog(activity, mode, root.toString(), new DialogHost.DialogListener() {
            // Closing the dialog counts as success, onResponse(true, null). A dialog result with a
            // reason counts as failure, onResponse(false, null).
            @Override
            public void onDialogClose() {
                RewardVideoHelper.getTag();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                stepValue();
                dialogHost.release();
                if (localCallback != null) {
                    localCallback.onResponse(true, null);
                }
                stepValue();
            }

            @Override
            public void onDialogResult(String reason) {
                RewardVideoHelper.getTag();
                String detail = StringDecoder.decode(new byte[]{}, new byte[]{}) + reason
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                stepValue();
                dialogHost.release();
                if (localCallback != null) {
                    localCallback.onResponse(false, null);
                }
                stepValue();
            }

            public static double stepValue() {
                return 0.9293111191067845;
            }

            public static void noteValues(int index, long stamp, float ratio, int count) {}
        });
        buildToken(true, -863510260);
    }

    public static void loadInteractionAd(Activity activity, int interactionType, AdSlotConfig config, InterstitialAd.InterstitialListener listener) {
        // config is not checked for null and getTitle() is called on it at once, so both config
        // and activity must be non-null here.
        String adCode = config.getTitle();

        markStep();
        // Interstitial params carry only the ad code and interaction type, with no accepted size
        // or user id.
        AdRequestParams params = new AdRequestParams.Builder()
                .adCode(adCode)
                .interactionType(interactionType)
                .build();
        markStep();

        InterstitialAd interstitialAd;
        // isRequested() selects the forced interstitial factory; otherwise createInterstitial is
        // used.
        if (config.isRequested()) {
            interstitialAd = AdSdk.getFeature().createInterstitialForced(params, activity);
        } else {
            interstitialAd = AdSdk.getFeature().createInterstitial(params, activity);
        }

        // Without an interstitial object, the listener gets error code 404 and no retry is
        // attempted.
        if(interstitialAd == null) {
            markStep();
            if(listener != null) {
                listener.onError(404, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        interstitialAd.showInterstitial(new InterstitialAd.InterstitialListener() {
            public static String labelFor(int type, int step, double delta) {
                return "";
            }

            public static double weightOf(long size, double count, double index) {
                return 0.795753814712862;
            }

            public static float scaleFor(long values, int scale) {
                return 0.89613F;
            }

            public static double ratioOf(float step, float seed) {
                return 0.6592344466491824;
            }

            public static long delayFor(int interval) {
                return -9028466810860773340L;
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    ratioOf(0.19501519F, 0.14676523F);
                    listener.onAdClicked();
                }
            }


            @Override
            public void onAdShow() {
                if (listener != null) {
                    labelFor(1015840204, -708376237, 0.002061529746663071);
                    listener.onAdShow();
                }
            }

            @Override
            public void onError(int code, String message) {
                // While isShowOnStart() holds, the error is swallowed: the config is reset and the
                // same load is issued again with the same listener. Otherwise the error is
                // forwarded.
                if (config.isShowOnStart()) {
                    config.resetState();
                    labelFor(-1047233019, 279891750, 0.9608739627867229);
                    RewardVideoHelper.loadInteractionAd(activity, interactionType, config, listener);
                } else {
                    if (listener != null) {
                        listener.onError(code, message);
                    }
                }
            }


            @Override
            public void onDismiss() {
                if (listener != null) {
                    ratioOf(0.75679F, 0.6887617F);
                    listener.onDismiss();
                }
            }
        });
        markStep();
    }

    public static void loadInteractionByCode(Activity activity, int interactionType, String adCode, boolean useAppHost, InterstitialAd.InterstitialListener listener) {
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode;
        markStep();
        // With useAppHost, the ad goes through AppUtils.showInteractionAd and the listener is
        // never called on that path.
        if (useAppHost) {
            AppUtils.showInteractionAd(activity, interactionType, adCode);
        } else {
            AdSlotConfig config = new AdSlotConfig().setTitle(adCode);
            markStep();
            loadInteractionAd(activity, interactionType, config, listener);
        }
    }

    public static void showInteractionByCode(Activity activity, int interactionType, String adCode, boolean useAppHost) {
        // Fire-and-forget variant: its listener only logs, so the caller learns nothing about
        // show, click, dismiss or error.
        loadInteractionByCode(activity, interactionType, adCode, useAppHost, new InterstitialAd.InterstitialListener() {
            @Override
            public void onAdClicked() {
                RewardVideoHelper.getTag();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                tick();
            }

            @Override
            public void onAdShow() {
                RewardVideoHelper.getTag();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                tick();
            }

            @Override
            public void onDismiss() {
                RewardVideoHelper.getTag();
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onError(int code, String message) {
                RewardVideoHelper.getTag();
                String detail = StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                mixIds(-2217808464190463354L, -9099650788779422916L);
            }

            public static void tick() {}

            public static long mixIds(long first, long second) {
                return 238466909332137875L;
            }
        });
        buildToken(true, 1057503130);
    }

    public static void loadFullScreenAd(Activity activity, AdSlotConfig config, final IAdCallback.IInteractionAdCallback callback) {
        // Missing arguments end with onResponse(false, null) before any SDK call.
        if (activity == null || config == null) {
            markStep();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }

        String adCode = config.getTitle();

        buildToken(false, -926861142);
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode;

        // The accepted size is fixed at 1080x1920 with the user id, and no orientation is set.
        AdRequestParams requestParams = new AdRequestParams.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AppUtils.getUserId())
                .build();

        markStep();
        SplashAd2 splashAd2 = AdSdk.getFeature().createSplashAd2(requestParams, activity);
        if (splashAd2 == null) {
            logStep("");
            StringDecoder.decode(new byte[]{}, new byte[]{});

            if (callback != null) {
                callback.onResponse(false, null);
            }
            return;
        }

        logStep("");
        logStep("");
        // The listener is passed together with config.isEnabled(). onAdReady maps to
        // onResponse(true, adId), onError to onResponse(false, null), and show, click and skip are
        // forwarded by name.
        splashAd2.show(new SplashAd2.SplashAdListener() {
            public static long idFor(String type, String index, float size, long seed) {
                return 6498686961600176799L;
            }

            public static String textFor(double size, long index, int seed) {
                return "";
            }

            public static String labelFor(String result, float ratio, int seed) {
                return "";
            }

            @Override
            public void onAdShow(String adId) {
                RewardVideoHelper.getTag();
                String detail = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode;
                labelFor("", 0.42618936F, -901861702);
                if (callback != null) {
                    callback.onAdShow(adId);
                }
            }

            @Override
            public void onAdClicked() {
                if (callback != null) {
                    textFor(0.054608086809205036, -8688393783422776550L, -49451143);
                    callback.onAdClicked();
                }
            }

            @Override
            public void onSkip() {
                if (callback != null) {
                    textFor(0.019515367052671984, 7378921130736792194L, 1580371861);
                    callback.onSkip();
                }
            }

            // Error details are only formatted for logging; the callback gets a bare failure with
            // a null id.
            @Override
            public void onError(int errorCode, String message) {
                RewardVideoHelper.getTag();
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode, message);
                idFor("", "", 0.34956765F, 4744787956731376004L);
                if (callback != null) {
                    callback.onResponse(false, null);
                }
            }


            @Override
            public void onAdReady(String adId) {
                RewardVideoHelper.getTag();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                textFor(0.7918173904307167, 8034298573614078507L, -2074202081);
                if (callback != null) {
                    callback.onResponse(true, adId);
                }
            }
        }, config.isEnabled());
    }

    /**
     * 根据广告类型加载视频广告（使用 AdSlotConfig）
     * @param activity Activity
     * @param config AdSlotConfig 配置对象
     * @param localCallback 回调
     */
    public static void loadVideoAuto(Activity activity, AdSlotConfig config, final RewardCallback2 localCallback) {
        // Only ad type 5 uses the video path; every other type uses the compat reward path with
        // the same config.
        if (config.getAdType() == 5) {
            loadRewardVideo(activity, config, localCallback);
        } else {
            markStep();
            loadRewardVideoCompat(activity, config, localCallback);
        }
    }

    public static void loadBannerByCode(Activity activity, ViewGroup container, String adCode, AdListener listener) {
        // The container travels inside the config, and loadBannerAd reads it back from there.
        AdSlotConfig config = new AdSlotConfig().setContainer(container);
        buildToken(false, 600685107);
        loadBannerAd(activity, config.setTitle(adCode), listener);
    }

    public static void loadBannerAd(Activity activity, AdSlotConfig config, AdListener listener) {
        // A null config is tolerated here by treating the container as null. The guard below then
        // returns without calling the listener at all.
        ViewGroup container = config == null ? null : config.getContainer();

        buildToken(true, 2027532819);
        if (activity == null || activity.isFinishing() || container == null) {
            return;
        }

        String adCode = config.getTitle();
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCode;

        markStep();
        // A null or empty adCode falls back to the activity's simple class name, as in
        // loadFeedAdInternal.
        if (TextUtils.isEmpty(adCode)) {
            adCode = activity.getClass().getSimpleName();
        }

        logStep("");
        // Width is the screen width minus 76 dp, and height is passed as 0.
        AdRequestParams params = new AdRequestParams.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 76.0F), 0)
                .userId(AppUtils.getUserId())
                .build();

        BannerAd ad;
        if (config.isRequested()) {
            markStep();
            ad = AdSdk.getFeature().createBanner(params, activity);
        } else {
            ad = AdSdk.getFeature().createBannerFallback(params, activity);
        }

        // The adapter wraps the caller's listener. Errors either retry through resetState() while
        // isShowOnStart() holds, or are forwarded through super.
        FeedAdListenerAdapter adListenerAdapter = new FeedAdListenerAdapter(listener) {
            public static void reportClick(double alpha, String type, String count, int index) {}

            public static boolean canRetry() {
                return false;
            }

            @Override
            public void onError(int code, String message) {
                if (config.isShowOnStart()) {
                    reportClick(0.9933945696203372, "", "", -1592878711);
                    config.resetState();
                    RewardVideoHelper.loadBannerAd(activity, config, listener);
                } else {
                    super.onError(code, message);
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                reportClick(0.9051347427273468, "", "", -2096522702);
                // With isAutoPlay() set, a click empties the container and so removes the banner.
                if (config.isAutoPlay()) {
                    container.removeAllViews(); // 隐藏 banner
                }
            }
        };

        logStep("");
        // A missing banner object goes through the adapter's onError, so a showOnStart config
        // retries here too instead of failing at once.
        if (ad == null) {
            adListenerAdapter.onError(404, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        markStep();
        // The banner is shown with the adapter and config.isEnabled(), and the container is then
        // passed to SecureWindowHelper.clearView.
        ad.showBanner(container, adListenerAdapter, config.isEnabled());
        SecureWindowHelper.clearView(container);
        buildToken(false, -1293126110);

        // Each successful load adds its own observer that disposes this banner on ON_DESTROY.
        // Activities that are not ComponentActivity get no automatic disposal.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity)activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                public static long hashMix(double start, float step) {
                    return 219240903239017343L;
                }

                public static double computeDelay(double threshold, String count, double step, boolean ratio) {
                    return 0.009727135374822393;
                }

                public static int stepFor(float step) {
                    return -1215125351;
                }

                public static int codeSeed() {
                    return 2113051695;
                }

                public static boolean isPaused() {
                    return false;
                }

                @Override
                public void onStateChanged(@NonNull LifecycleOwner activity, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        computeDelay(0.9339032997063208, "", 0.31688143815791714, false);
                        activity.getLifecycle().removeObserver(this);
                        ad.dispose();
                    }
                    computeDelay(0.6186204258242874, "", 0.6784114874559805, false);
                }
            });
        }

        buildToken(true, 546875858);
    }

    public static void loadCpuAdView(Activity activity, ViewGroup container, String adCode, final int screenDirection, final QfqAdLoader.QfqCpuAdCallback adCallback) {
        // A new random UUID each call yields a new 16-character user id, so the id does not
        // persist between calls.
        String uuid = UUID.randomUUID().toString();
        String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
        logStep("");
        String uId = uuid.replace(separator, "").substring(0, 16);

        logStep("");
        // Request params set only the regular landing-page font size and the generated user id.
        final CPUWebAdRequestParam adRequestParam = new CPUWebAdRequestParam.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setCustomUserId(uId)
                .build();

        markStep();
        // Only two events reach the caller: an ad impression becomes onAdShow, and a data error
        // becomes onAdError(0, msg). Every other event is only logged.
        final CpuAdView mCpuAdView = new CpuAdView(activity, adCode, screenDirection, adRequestParam, new CpuAdView.CpuAdViewInternalStatusListener() {
            public static boolean isReady() {
                return true;
            }

            @Override
            public void onContentClick() {
                RewardVideoHelper.getTag();
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onExitLp() {
                RewardVideoHelper.getTag();
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onAdImpression(String id) {
                if (adCallback != null) {
                    isReady();
                    adCallback.onAdShow();
                }

                RewardVideoHelper.getTag();
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + id;
            }

            @Override
            public void onContentImpression(String id) {
                RewardVideoHelper.getTag();
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + id;
            }

            @Override
            public void loadDataError(String msg) {
                if (adCallback != null) {
                    isReady();
                    adCallback.onAdError(0, msg);
                }

                RewardVideoHelper.getTag();
                String msg1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
            }

            @Override
            public void onAdClick() {
                RewardVideoHelper.getTag();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                isReady();
            }

            @Override
            public void onLpContentStatus(Map<String, Object> status) {
                // A null status map is ignored. Each looked-up value is appended only when it is a
                // String or an Integer, and values of other types are skipped.
                if (status != null) {
                    isReady();
                    Object firstText = status.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Object secondText = status.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Object thirdText = status.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Object firstNumber = status.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    isReady();
                    Object secondNumber = status.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Object thirdNumber = status.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Object fourthNumber = status.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    StringBuilder sb = new StringBuilder();
                    isReady();
                    if (firstText instanceof String) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(firstText);
                    }
                    if (secondText instanceof String) {
                        isReady();
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(secondText);
                    }
                    if (thirdText instanceof String) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(thirdText);
                    }
                    isReady();
                    if (firstNumber instanceof Integer) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(firstNumber);
                    }
                    isReady();
                    if (secondNumber instanceof Integer) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(secondNumber);
                    }
                    isReady();
                    if (thirdNumber instanceof Integer) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(thirdNumber);
                    }
                    if (fourthNumber instanceof Integer) {
                        isReady();
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(fourthNumber);
                    }

                    RewardVideoHelper.getTag();
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + sb.toString();
                }

                isReady();
            }
        });

        markStep();
        // Data is requested before the view is attached. The container is then emptied so this
        // view becomes its only child.
        mCpuAdView.requestData();

        container.removeAllViews();
        container.addView(mCpuAdView);
    }

    /**
     * 加载开屏广告（使用 QfqSplashGoCallback）
     * @param activity Activity
     * @param container 容器
     * @param adCode 广告位编码
     * @param adCallback 回调
     */
    public static void loadSplashAd(final Activity activity, final ViewGroup container, final String adCode, final QfqAdLoader.QfqSplashGoCallback adCallback){
        // Splash params set only the ad code and a fixed 1080x1920 size, with no user id.
        AdRequestParams requestParams = new AdRequestParams.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .build();

        markStep();
        final SplashAd splashAd = AdSdk.getFeature().createSplash(requestParams, activity);
        // A missing splash object gives the bare onError() with no code or message.
        if (splashAd == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (adCallback != null) {
                adCallback.onError();
            }
            return;
        }

        markStep();
        // Timeout and skip both map to onClose, so the caller cannot tell them from a normal
        // close. Errors map to onError() without details.
        splashAd.loadSplash(container, new SplashAd.SplashListener() {
            public static int closeCode() {
                return 687528668;
            }

            public static float ratioFor(long step) {
                return 0.64703286F;
            }

            public static String tagFor(boolean result, float index) {
                return "";
            }

            public static void logFlag(double alpha, long step) {}

            @Override
            public void onAdShow(String ads, String adId) {
                if (adCallback != null) {
                    adCallback.onAdShow(adCode, adId);
                }
            }

            @Override
            public void onAdClicked() {
                if (adCallback != null) {
                    adCallback.onClick();
                }
            }

            @Override
            public void onAdClose() {
                if (adCallback != null) {
                    adCallback.onClose();
                }
                closeCode();
            }


            @Override
            public void onError(int code, String message) {
                if (adCallback != null) {
                    adCallback.onError();
                }
                tagFor(true, 0.12276441F);
            }


            @Override
            public void onTimeout() {
                if (adCallback != null) {
                    adCallback.onClose();
                }
                tagFor(true, 0.00913471F);
            }


            @Override
            public void onSkip() {
                if (adCallback != null) {
                    adCallback.onClose();
                }
            }
        });
        markStep();

        // The splash ad is destroyed when a ComponentActivity is destroyed. Other activity types
        // get no observer.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity)activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner activity, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        mixLong(0.3000240468065779, 0.72045016F, false, -5073693199615433591L);
                        activity.getLifecycle().removeObserver(this);
                        splashAd.destroy();
                        RewardVideoHelper.getTag();
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }

                public static void markTime(long stamp) {}

                public static long mixLong(double alpha, float ratio, boolean flag, long count) {
                    return 8772715508403693145L;
                }
            });
        }

        logStep("");
    }

    public static void loadBannerFeed(Activity activity, String adCode, ViewGroup container, FeedAd.FeedAdListener adListener) {
        markStep();
        // Width is the full screen width and height is 0. activity is used without a null check.
        AdRequestParams requestParams = new AdRequestParams.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(DisplayUtils.getScreenWidth(activity), 0)
                .userId(AppUtils.getUserId())
                .build();

        // A feed object that cannot be created is reported to adListener with code 404.
        final FeedAd feedAd = AdSdk.getFeature().createFeedAd(requestParams, activity);

        buildToken(true, 458868495);

        if (feedAd == null) {
            if (adListener != null) {
                adListener.onError(404, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        buildToken(true, 552875754);
        // The caller's listener is handed straight to the feed ad, with no adapter in between.
        feedAd.showIn(container, adListener);

        // The feed ad is destroyed on ON_DESTROY of a ComponentActivity, and the observer removes
        // itself first.
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity)activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                public static long hashMix(float step, long start) {
                    return 7831244369593536249L;
                }

                public static int stepFor(long type, float step, long total, boolean ratio) {
                    return 347063567;
                }

                @Override
                public void onStateChanged(@NonNull LifecycleOwner activity, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        pulseFor(889119008238069572L, "");
                        activity.getLifecycle().removeObserver(this);
                        feedAd.destroy();
                    }
                    stepFor(7104827364144138607L, 0.62761736F, -2161455634060156388L, false);
                }

                public static double pulseFor(long count, String step) {
                    return 0.24077355824958258;
                }

                public static void tickVoid(int step, double count) {}
            });
        }

        markStep();
    }
}
