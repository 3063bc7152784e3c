/*
 * Loads a full-screen ad for an activity from one or two ad codes: the primary code is served as a
 * reward ad tagged type 4, the secondary as a video ad tagged type 5. With only one code set, that
 * ad is requested directly. With both, each is read from the SDK cache or fetched, and a
 * ten-second main-thread timeout marks any side still pending as failed. Once both outcomes are
 * known, chooseAndShow picks the higher-eCPM ad, falls back to an AdFactory-built ad when neither
 * loaded, and records the outcome to Analytics. Results, errors and shown or cached codes reach
 * the caller through the InteractiveAdListener.
 */
package app.ads6;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Random;

import ad.config.AdCodeCache;
import ad.config.AdInfo2;
import ad.config.AdRequestParams;
import ad.config.AdResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.device2.AdSelector;

import app.build.StringDecoder;

import app.ads4.AdFactory;

import app.bridge.Analytics;
import app.bridge.AppUtils;

import adinit.InitRegistry;

import adsdk.AdLoader;
import adsdk.AdSdk;
import adsdk.InteractiveAd;
import adsdk.RewardAd;
import adsdk.VideoAd;

public class FallbackAdLoader implements InteractiveAd {
    /**
     * Requested as a reward ad and tagged with ad type 4 wherever it is looked up, cached or
     * shown.
     */
    private final String primaryAdCode;
    /**
     * Requested as a video ad, fetched with requestSplash during comparison, and tagged with ad
     * type 5.
     */
    private final String secondaryAdCode;
    /**
     * Collects failure text from the comparison and fallback paths; the fallback reports the whole
     * accumulated text, so the caller sees earlier per-code failures as well.
     */
    private final StringBuilder errorLog;
    /**
     * Runs the comparison timeout on the main looper; removing all its callbacks when a round
     * starts drops the previous round's pending timeout.
     */
    private final Handler mainHandler;
    /**
     * Registrar bound to the activity, used only to start and stop its timer around a comparison
     * round; loadBothAds shadows this name with a separate AdLoader.
     */
    private final InitRegistry.Registrar adLoader;
    private final Activity activity;
    /**
     * Null means this side has not answered yet in the current round; a failed or timed-out side
     * holds an unsuccessful AdResult instead, so null and failure are distinct.
     */
    private AdResult primaryResult;
    private AdResult secondaryResult;
    /**
     * Set by the first chooseAndShow call that sees both results, so later callbacks or the
     * timeout in the same round do nothing.
     */
    private boolean chosen;

    public FallbackAdLoader(Activity activity, String primaryAdCode, String secondaryAdCode) {
        mainHandler = new Handler(Looper.getMainLooper());
        errorLog = new StringBuilder();
        this.activity = activity;
        this.primaryAdCode = primaryAdCode;
        this.secondaryAdCode = secondaryAdCode;
        adLoader = InitRegistry.getInstance().bind(activity);
    }

    @Override
    public void setListener(InteractiveAdListener listener) {
        // Registering a listener starts a load at once, passing false as the flag the load methods
        // receive as isPreloading.
        show(listener, false);
    }

    @Override
    public void show(InteractiveAdListener listener, boolean show) {
        if (TextUtils.isEmpty(primaryAdCode) && TextUtils.isEmpty(secondaryAdCode)) {
            // 两个广告位都为空
            listener.onError(-1, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            return;
        }
        // With exactly one code set there is nothing to compare, so that ad is requested without
        // attaching the other code to the cache entry.
        if (TextUtils.isEmpty(primaryAdCode)) {
            // 单次广告请求
            loadSecondaryAd(false, listener, show);
        } else if (TextUtils.isEmpty(secondaryAdCode)) {
            // 单次广告请求
            loadPrimaryAd(false, listener, show);
        } else {
            // 双广告对比请求
            loadBothAds(listener, show);
        }
    }

    /**
     * Fallback when neither compared ad loaded: builds a request on the primary code, asks
     * AdSelector for a type-4 platform ad and has AdFactory build an ad for it; a null at either
     * step reports -1 with the accumulated errorLog.
     */
    private void loadDefaultAd(final InteractiveAdListener listener) {
        AdRequestParams adRequestParams = new AdRequestParams.Builder().adCode(primaryAdCode).adViewAcceptedSize(1080, 1920).userId(AppUtils.getUserId()).build();
        AdInfo2 platformAd = AdSelector.getPlatformAd(4);
        if (platformAd == null) {
            errorLog.append(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            listener.onError(-1, errorLog.toString());
            return;
        }
        platformAd.setSource(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        RewardAd interstitialAd = AdFactory.createInterstitialAdByChannel(platformAd, adRequestParams, null, activity);
        if (interstitialAd == null) {
            errorLog.append(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            listener.onError(-1, errorLog.toString());
            return;
        }
        // A load is reported through onAdClose as a cache entry with show type 4 and no cached
        // code; clicks, skips and shows are forwarded unchanged.
        interstitialAd.cancelRewardAd(new RewardAd.RewardListener() {
            @Override
            public void onError(int code, String message) {
                // The SDK code and message are appended to the log, and the caller gets -1 with
                // the full log rather than the SDK's own code.
                errorLog.append(StringDecoder.decryptString(new byte[]{}, new byte[]{}))
                        .append(code).append(StringDecoder.decryptString(new byte[]{}, new byte[]{}))
                        .append(message);
                listener.onError(-1, errorLog.toString());
            }

            @Override
            public void onAdShow(String sourceId) {
                listener.onAdShow(sourceId);
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onSkippedVideo() {
                listener.onSkippedVideo();
            }

            @Override
            public void onAdLoaded(String sourceId) {
                AdCodeCache cache = new AdCodeCache();
                cache.setRealShowAdCodeId(sourceId);
                cache.setShowAdType(4);
                listener.onAdClose(cache);
            }

            @Override
            public void onLoadFailed(int code, String message) {
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onClick();
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onInstalled() {
            }
        });
    }

    /**
     * Each code is first looked up via findError (type 4 primary, type 5 secondary); a successful
     * result is used as is, otherwise the code is fetched and looked up again on success. Every
     * outcome calls chooseAndShow, which acts only once both results are set.
     */
    private void loadBothAds(final InteractiveAdListener listener, final boolean isPreloading) {

        // 上次请求的结果不参与本次对比
        primaryResult = null;
        secondaryResult = null;
        chosen = false;
        // Started before any lookup so that a side that never calls back still resolves when the
        // timeout fires.
        startTimeout(listener, isPreloading);

        AdLoader adLoader = AdSdk.getFeature().getAdLoader(activity);

        AdResult primaryCached = adLoader.findError(4, primaryAdCode);
        // When the primary is cached, this chooseAndShow call normally returns early because
        // secondaryResult is still null; the secondary branch below completes the pair.
        if (primaryCached.isSuccess()) {
            primaryResult = primaryCached;
            chooseAndShow(listener, isPreloading);
        } else {
            adLoader.preloadAd(primaryAdCode, new AdLoader.LoadCallback() {
                @Override
                public void onSuccess() {
                    primaryResult = adLoader.findError(4, primaryAdCode);
                    chooseAndShow(listener, isPreloading);
                }

                @Override
                public void onError(int code, String message) {
                    errorLog.append(StringDecoder.decryptString(new byte[]{}, new byte[]{}))
                            .append(primaryAdCode).append(StringDecoder.decryptString(new byte[]{}, new byte[]{}))
                            .append(StringDecoder.decryptString(new byte[]{}, new byte[]{})).append(code)
                            .append(StringDecoder.decryptString(new byte[]{}, new byte[]{}))
                            .append(message).append("\n");
                    // A failure is stored as an unsuccessful result rather than left null, so the
                    // comparison can proceed without waiting for the timeout.
                    primaryResult = new AdResult(false, null);
                    chooseAndShow(listener, isPreloading);
                }
            });
        }

        AdResult secondaryCached = adLoader.findError(5, secondaryAdCode);
        if (secondaryCached.isSuccess()) {
            secondaryResult = secondaryCached;
            chooseAndShow(listener, isPreloading);
        } else {
            adLoader.requestSplash(secondaryAdCode, new AdLoader.LoadCallback() {
                @Override
                public void onSuccess() {
                    // The result is re-read from the loader after the fetch, so the compared eCPM
                    // is the one the loader now reports for this code.
                    secondaryResult = adLoader.findError(5, secondaryAdCode);
                    chooseAndShow(listener, isPreloading);
                }

                @Override
                public void onError(int code, String message) {
                    errorLog.append(StringDecoder.decryptString(new byte[]{}, new byte[]{}))
                            .append(secondaryAdCode).append(StringDecoder.decryptString(new byte[]{}, new byte[]{}))
                            .append(StringDecoder.decryptString(new byte[]{}, new byte[]{})).append(code)
                            .append(StringDecoder.decryptString(new byte[]{}, new byte[]{}))
                            .append(message).append("\n");
                    secondaryResult = new AdResult(false, null);
                    chooseAndShow(listener, isPreloading);
                }
            });
        }
    }

    /**
     * After 10000 ms any side still null becomes a failure and chooseAndShow runs; if both had
     * already answered, chosen is true and the runnable does nothing.
     */
    private void startTimeout(final InteractiveAdListener listener, final boolean isPreloading) {
        adLoader.startTimer();
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(() -> {
            // 超时仍未返回的广告按没有返回广告处理
            if (primaryResult == null) primaryResult = new AdResult(false, null);
            if (secondaryResult == null) secondaryResult = new AdResult(false, null);
            chooseAndShow(listener, isPreloading);
        }, 10000);
    }

    /**
     * Stops only the Registrar timer; the posted timeout stays queued and is neutralised by the
     * chosen flag.
     */
    private void stopAdLoader() {
        adLoader.stopTimer();
    }

    /**
     * 比较两个广告的eCPM并展示eCPM更高的广告
     */
    private void chooseAndShow(InteractiveAdListener listener, boolean isPreloading) {
        // Waits until both results are non-null, then acts on the first full pair only, ignoring
        // later calls from callbacks or the timeout.
        if (chosen || primaryResult == null || secondaryResult == null) {
            return;
        }
        chosen = true;
        // Stopping the timer before branching covers every outcome, including the fallback.
        stopAdLoader();
        // Gets two booleans and two numbers in every branch, with 0 in place of a failed side's
        // eCPM, and is sent to Analytics after the chosen load has started.
        JSONObject jsonObject = new JSONObject();
        if (!primaryResult.isSuccess() && !secondaryResult.isSuccess()) {
            // 两个广告都没有返回广告，则直接请求默认广告
            try {
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), false);
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), false);
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), 0);
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Neither code loaded, so the fallback runs and its error reports include the per-code
            // log built in loadBothAds.
            loadDefaultAd(listener);
        } else if (!primaryResult.isSuccess()) {
            // 第一个广告没有返回广告，则直接请求第二个广告
            try {
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), false);
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), true);
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), 0);
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), secondaryResult.getEcpm());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only the secondary ad is available, so no other code is attached to its cache entry.
            loadSecondaryAd(false, listener, isPreloading);
        } else if (!secondaryResult.isSuccess()) {
            // 第二个广告没有返回广告，则直接请求第一个广告
            try {
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), true);
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), false);
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), primaryResult.getEcpm());
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only the primary ad is available, so no other code is attached to its cache entry.
            loadPrimaryAd(false, listener, isPreloading);
        } else {
            // 两个广告都有返回广告，比较eCPM谁高
            double primaryEcpm = primaryResult.getEcpm();
            double secondaryEcpm = secondaryResult.getEcpm();
            try {
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), true);
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), true);
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), primaryEcpm);
                jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), secondaryEcpm);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only results of exactly 1 and -1 are tested; anything else goes to the random
            // branch. Example: 12.5 against 8.0 gives 1, so the reward ad is shown with the
            // secondary code recorded as cached; 10.0 against 10.0 gives 0 and a fresh Random
            // picks either side with equal odds.
            int result = Double.compare(primaryEcpm, secondaryEcpm);
            if (result == 1) {
                // 第一个广告eCPM高
                loadPrimaryAd(true, listener, isPreloading);
            } else if (result == -1) {
                // 第二个广告eCPM高
                loadSecondaryAd(true, listener, isPreloading);
            } else {
                // 两个广告eCPM相等，则随机展示
                if (new Random().nextBoolean()) {
                    loadPrimaryAd(true, listener, isPreloading);
                } else {
                    loadSecondaryAd(true, listener, isPreloading);
                }
            }
        }
        // Tracked once per round whatever the branch; a JSONException only prints its trace, so
        // the event may go out with fewer fields.
        Analytics.track(StringDecoder.decryptString(new byte[]{}, new byte[]{}), jsonObject);
    }

    /**
     * Requests the secondary code as a 1080x1920 video ad for the current user and forwards its
     * callbacks; a null ad from the SDK reports -1, while SDK errors keep their own code.
     */
    private void loadSecondaryAd(boolean needCacheAdCode, final InteractiveAdListener listener, boolean isPreloading) {
        AdRequestParams adRequestParams = new AdRequestParams.Builder()
                .adCode(secondaryAdCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AppUtils.getUserId())
                .build();
        VideoAd videoAd = AdSdk.getFeature().getVideoAd(adRequestParams, activity);
        if (videoAd == null) {
            listener.onError(-1, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            return;
        }
        videoAd.loadVideoAd(new VideoAd.VideoListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onAdShow(String sourceId) {
                listener.onAdShow(sourceId);
            }

            @Override
            public void onSkippedVideo() {
                listener.onSkippedVideo();
            }

            @Override
            public void onLoaded(String sourceId) {
                // Records the shown code with type 5; after a comparison where both loaded, the
                // primary code and type 4 are added as the unshown cached ad, so the caller learns
                // of both.
                AdCodeCache cache = new AdCodeCache();
                cache.setRealShowAdCodeId(sourceId);
                cache.setShowAdType(5);
                if (needCacheAdCode) {
                    cache.setCacheAdCode(primaryAdCode);
                    cache.setCacheAdType(4);
                }
                listener.onAdClose(cache);
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onClick();
            }
        }, isPreloading);
    }

    /**
     * Same request shape as loadSecondaryAd but for the primary code as a reward ad, with
     * isPreloading passed through to showRewardAd.
     */
    private void loadPrimaryAd(boolean needCacheAdCode, final InteractiveAdListener listener, boolean isPreloading) {
        AdRequestParams adRequestParams = new AdRequestParams.Builder()
                .adCode(primaryAdCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AppUtils.getUserId())
                .build();
        RewardAd rewardAd = AdSdk.getFeature().getRewardAd(adRequestParams, activity);
        if (rewardAd == null) {
            listener.onError(-1, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            return;
        }
        rewardAd.showRewardAd(new RewardAd.RewardListener() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onAdShow(String sourceId) {
                listener.onAdShow(sourceId);
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onSkippedVideo() {
                listener.onSkippedVideo();
            }

            @Override
            public void onAdLoaded(String sourceId) {
                // Records the shown code with type 4; when chosen over a loaded secondary ad, the
                // secondary code and type 5 are added as the cached ad.
                AdCodeCache cache = new AdCodeCache();
                cache.setRealShowAdCodeId(sourceId);
                cache.setShowAdType(4);
                if (needCacheAdCode) {
                    cache.setCacheAdCode(secondaryAdCode);
                    cache.setCacheAdType(5);
                }
                listener.onAdClose(cache);
            }

            @Override
            public void onLoadFailed(int code, String message) {
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onClick();
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onInstalled() {
            }
        }, isPreloading);
    }
}
