/*
 * Wraps the AnyThink rewarded-video SDK as a RewardAd. The constructor builds an event report
 * builder and a CachedRequestQueue keyed by channel, ad type 4 and ad id. showRewardAd,
 * loadRewardAd and cancelRewardAd hand this object and a listener to that queue. Through the
 * RequestExecutor methods, execute creates and loads an ATRewardVideoAd with a load-phase listener
 * that reports only success or failure. deliver then checks that the ad is ready and swaps in the
 * show-phase listener from createRewardListener before showing. That listener reports show, click,
 * close and failure events, forwards them to the RewardListener, and shows, hides, resets or
 * dismisses the optional tips dialog.
 */
package app.ads6;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;

import java.util.HashMap;
import java.util.Map;

import ad.config.AdConfigBean;
import ad.config.AdEventBuilder;
import ad.config.AdInfo2;
import ad.config.AdRequestParams;
import ad.config.AppConfig;

import adsdk.ActionHandler;
import adsdk.RewardAd;

import app.adinit.AdSdkManager;

import app.ads3.ResultCallback;

import app.build.StringDecoder;

import app.device2.AdSelector;
import app.device2.AppUtils;
import app.device2.Logger;
import util.TipsDialog;

import tracking.AdTracker;

public class RewardVideoAdapter2 extends BaseAdPresenter implements RewardAd, ActionHandler, CachedRequestQueue.RequestExecutor<ATRewardVideoAd, RewardAd.RewardListener> {

    /**
     * Shared empty tag passed to every Logger.logInfo call in the show and load listeners.
     */
    private static final String EMPTY;
    /**
     * Set only in deliver, when the remote template asks for reward-video tips. The show listener
     * hides it on play start, dismisses it on close and resets it on play failure, always after a
     * null check.
     */
    private TipsDialog tipsDialog;
    /**
     * Queue that orders load requests and deliveries for this ad type; it calls back into execute
     * and deliver.
     */
    private CachedRequestQueue loader;

    static {
        EMPTY = "";
    }

    public RewardVideoAdapter2(AdRequestParams adParams, AdInfo2 adInfo2, Activity activity) {
        super(adParams, adInfo2, activity, true);
        logTiming(0.3991041623823779, -1972048374, 4304524122714476082L, false);
        // The report builder is typed as 4, the same type used for the queue and for the show
        // count in onRewardedVideoAdPlayStart.
        reportBuilder = AdEventBuilder.create(adParams, 4, getAdInfo());
        String platformCode = getAdInfo().getChannel();
        String adId = getAdInfo().getAdId();
        setLoadingState(false, "");
        // A null ad id becomes an empty string, so the queue is never keyed by null.
        String queueAdId = adId == null ? "" : adId;
        loader = new CachedRequestQueue<>(platformCode, 4, queueAdId);
    }

    /**
     * Releases the adManager inherited from BaseAdPresenter, if there is one. It runs before a
     * ready ad is shown, after play start, on close and on every delivered error.
     */
    private void releaseAd() {
        if (adManager != null)
            adManager.release();
        logTiming(0.4086196041972433, 1825781881, 4843220278842880722L, true);
    }

    /**
     * Static forwarders give the anonymous listeners in this class access to the private
     * updatePlatformInfo, releaseAd and tipsDialog members.
     */
    public static void reportAdInfo(RewardVideoAdapter2 normalRewardVideoAdapter2, ATAdInfo atAdInfo) {
        normalRewardVideoAdapter2.updatePlatformInfo(atAdInfo);
    }

    public static void releaseAdOf(RewardVideoAdapter2 normalRewardVideoAdapter2) {
        normalRewardVideoAdapter2.releaseAd();
    }

    public static TipsDialog getTipsDialog(RewardVideoAdapter2 normalRewardVideoAdapter2) {
        return normalRewardVideoAdapter2.tipsDialog;
    }

    public static String getEmpty() {
        return EMPTY;
    }

    /**
     * Builds the listener used while the ad is on screen, replacing the load-phase listener set in
     * execute. Every callback that calls the RewardListener checks it for null first.
     */
    private ATRewardVideoExListener createRewardListener(final RewardListener listener) {
        return new ATRewardVideoExListener() {
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                // On close, the ad is released and a simple event is reported before the listener
                // hears about it. The close is passed to the listener as onAdLoaded with the
                // network placement id.
                releaseAdOf(RewardVideoAdapter2.this);
                nextValue();
                reportSimple(reportBuilder, StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}), "");
                if (listener != null) {
                    listener.onAdLoaded(adInfo.getNetworkPlacementId());
                    nextValue();
                    Logger.logInfo(RewardVideoAdapter2.getEmpty(), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                } else {
                    Logger.logInfo(RewardVideoAdapter2.getEmpty(), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
                checkState(true, "", 1440482737);
                if (getTipsDialog(RewardVideoAdapter2.this) != null) {
                    getTipsDialog(RewardVideoAdapter2.this).dismiss();
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                // Platform info is refreshed first so that the click report and the request id
                // below use the real network name.
                reportAdInfo(RewardVideoAdapter2.this, adInfo);
                nextValue();
                reportSimple(reportBuilder, StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}), "");
                if (listener != null) {
                    listener.onAdVideoBarClick();
                    nextValue();
                    Logger.logInfo(RewardVideoAdapter2.getEmpty(), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                } else {
                    Logger.logInfo(RewardVideoAdapter2.getEmpty(), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
                checkState(false, "", 1302494520);
                String mediationId = adInfo.getShowId();
                // The network firm id is mapped to a platform name. That name is combined with the
                // show id to look up the request id used by AdTracker.
                String platform = AppUtils.getNameForCode(adInfo.getNetworkFirmId());
                String requestId = resolveRequestId(platform, mediationId);
                AdTracker.getTracker().trackClick(requestId, 0, platform);
                nextValue();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
                Logger.logInfo(RewardVideoAdapter2.getEmpty(), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                checkState(false, "", -658357606);
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
                // The message combines the SDK error code and its full error info. deliverError
                // then reports it, releases the ad and passes it to the listener.
                String format = String.format(StringDecoder.decryptString(new byte[]{}, new byte[]{}), adError.getCode(), adError.getFullErrorInfo());
                nextValue();
                deliverError(12400, format, listener);
                checkState(true, "", 803344128);
                if (getTipsDialog(RewardVideoAdapter2.this) != null) {
                    getTipsDialog(RewardVideoAdapter2.this).reset();
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                // ecpm is a string of the SDK's numeric value, so for an ecpm of 1.5 the tracker
                // gets "1.5", while the listener below gets "150.0".
                String mediationId = adInfo.getShowId();
                String ecpm = String.valueOf(adInfo.getEcpm());
                String platform = AppUtils.getNameForCode(adInfo.getNetworkFirmId());
                nextValue();
                // Platform info is updated before the request id is resolved, so the show report
                // carries the network name and placement.
                reportAdInfo(RewardVideoAdapter2.this, adInfo);
                String uniqueId = resolveRequestId(platform, mediationId);
                AdTracker.getTracker().trackShow(uniqueId, 0, ecpm, platform);
                nextValue();
                reportAction(reportBuilder, StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}), "", uniqueId);
                // Adds one to the show count for ad type 4 on every play start, whether or not a
                // listener is attached.
                AdSelector.incrementShowCount(4);
                nextValue();
                if (listener != null) {
                    // the listener receives the ecpm multiplied by 100
                    String ecpm1;
                    double ecpmValue;
                    try {
                        checkState(false, "", 383149993);
                        ecpmValue = Double.parseDouble(ecpm);
                    } catch (Exception e) {
                        ecpmValue = -1;
                    }
                    // A parse failure leaves -1, and the listener then gets "0.0". An ecpm that is
                    // exactly -1 takes the same branch.
                    if (ecpmValue == -1) {
                        ecpm1 = String.valueOf(0.0);
                    } else {
                        ecpm1 = String.valueOf(ecpmValue * 100.0);
                        nextValue();
                    }
                    listener.onAdShow(ecpm1);
                    Logger.logInfo(RewardVideoAdapter2.getEmpty(), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                } else {
                    checkState(false, "", -487077160);
                    Logger.logInfo(RewardVideoAdapter2.getEmpty(), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
                // The ad manager is released once playback has started, before the tips dialog is
                // hidden.
                releaseAdOf(RewardVideoAdapter2.this);
                checkState(true, "", 422994657);
                if (getTipsDialog(RewardVideoAdapter2.this) != null) {
                    getTipsDialog(RewardVideoAdapter2.this).hide();
                }
            }

            public static int checkState(boolean flag, String value, int code) {
                return -1637575967;
            }

            public static int nextValue() {
                return -1224608429;
            }

            /**
             再看一次成功的回调
             */
            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo confirmInfo) {
            }

            /** 看视频得奖励
             */
            @Override
            public void onReward(ATAdInfo atAdInfo) {
                // The reward callback is the only place the listener gets onRewardVerify; an
                // again-reward is not forwarded.
                if (listener != null) {
                    listener.onRewardVerify();
                }
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
            }

            @Override
            public void onRewardedVideoAdLoaded() {
            }
        };
    }

    /**
     * Copies network details from the SDK ad info into the report builder. A null ad info leaves
     * the builder unchanged.
     */
    private void updatePlatformInfo(ATAdInfo adInfo) {
        if (adInfo == null) {
            setLoadingState(false, "");
            return;
        }
        // Only when the builder's current platform equals the decoded marker is it overwritten.
        // The network name is used only if it is non-empty, and the placement id, ecpm and ext
        // value are always set.
        if (reportBuilder != null
                && StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(reportBuilder.getPlatform())) {
            logTiming(0.7546975418824756, 1383967967, 1456603154973716867L, true);
            String networkname = AppUtils.getNameForCode(adInfo.getNetworkFirmId());
            if (!AppUtils.isNullOrEmpty(networkname)) {
                reportBuilder.platform(networkname);
            }
            setLoadingState(false, "");
            String ecpm = String.valueOf(adInfo.getEcpm());
            reportBuilder.codeId(adInfo.getNetworkPlacementId()).ecpm(ecpm).extValue(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }
        logTiming(0.07321559455122895, 1797408240, 839696734763164367L, false);
    }

    /**
     * The code argument is not forwarded, and the listener always receives 12400. The steps run in
     * a fixed order: report the failure, release the ad, then notify the listener.
     */
    @Override
    public void deliverError(int code, String msg, final RewardListener rewardListener) {
        reportSimple(reportBuilder, StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}), msg);
        logTiming(0.5549199895111572, -1735788173, -1098603057451298880L, false);
        releaseAd();
        if (rewardListener != null) {
            rewardListener.onError(12400, msg);
        }
        logTiming(0.6046962323336507, 1434873751, -4053249694358056438L, true);
    }

    /**
     * Each call creates a fresh ATRewardVideoAd for the current activity and ad id. This listener
     * reports only load success or failure to the queue's callback.
     */
    @Override
    public void execute(final CachedRequestQueue.RequestCallback callback) {
        ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(getActivity(), getAdInfo().getAdId());
        rewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            /** 视频加载失败
             */
            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                // On load failure the ad is released, then the callback gets 12400 with the SDK
                // code and full error info.
                releaseAdOf(RewardVideoAdapter2.this);
                nextRatio();
                if (callback != null) {
                    String errorMsg = String.format(StringDecoder.decryptString(new byte[]{}, new byte[]{}), error.getCode(), error.getFullErrorInfo());
                    callback.error(12400, errorMsg);
                    nextRatio();
                    Logger.logInfo(StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}) + errorMsg);
                    Logger.logInfo(RewardVideoAdapter2.getEmpty(), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                } else {
                    nextRatio();
                    Logger.logInfo(RewardVideoAdapter2.getEmpty(), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
                nextRatio();
            }

            /** 视频加载成功
             */
            @Override
            public void onRewardedVideoAdLoaded() {
                if (callback != null) {
                    nextRatio();
                    // The loaded ad is handed back to the queue under its ad id, and the queue
                    // later passes it to deliver.
                    callback.onResult(getAdInfo().getAdId(), rewardVideoAd);
                }
            }

            public static float nextRatio() {
                return 0.035483122F;
            }

            @Override
            public void onAgainReward(ATAdInfo atAdInfo) {
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo confirmInfo) {
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            }

            /** 视频播放失败
             */
            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            }
        });
        setLoadingState(true, "");
        // The device OAID from AdSdkManager is passed to the SDK as local extra data, under a
        // decoded key, before loading.
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), AdSdkManager.getInstance().getOaid());
        rewardVideoAd.setLocalExtra(map);
        setLoadingState(true, "");
        // load is called only after the listener and extras are set, so the load result reaches
        // the callback above.
        rewardVideoAd.load();
    }

    @Override
    public void handleSplash(@NonNull ResultCallback callback) {
        // Queues a ResultCallback on the same loader, through enqueueCallback instead of enqueue.
        loader.enqueueCallback(this, callback);
        logTiming(0.6202693279351855, 304065552, -6688270566804497074L, true);
    }

    /**
     * Starts the timeout before anything else. When isAutoReload is false the queue is stopped
     * first, then this request is enqueued with the listener.
     */
    @Override
    public void showRewardAd(@NonNull RewardListener listener, boolean isAutoReload) {
        startTimeout();
        if (!isAutoReload) {
            setLoadingState(false, "");
            loader.stop();
        }
        loader.enqueue(this, listener);
        logTiming(0.8345394874428267, 718756704, -7711720622820333701L, true);
    }

    /**
     * An optional tips dialog is shown first, when the app config template's ShowRewardVideoTips
     * value matches the decoded marker.
     */
    @Override
    public void deliver(ATRewardVideoAd rewardVideoAd, RewardListener listener) {
        AdConfigBean.AdConfigModel adConfig = AdSdkManager.getInstance().getAdConfig();
        logTiming(0.26112957848966534, 1852865541, -6727369785907877672L, false);
        if (adConfig != null) {
            AppConfig template = adConfig.getTemplate();
            if (template != null
                    && StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(template.getShowRewardVideoTips())) {
                logTiming(0.2513287896599805, 869500442, -1369592090924594283L, false);
                this.tipsDialog = new TipsDialog(getActivity());
                this.tipsDialog.show();
            }
        }
        logTiming(0.6905769162653079, -656449935, 7526220285191403898L, true);
        // A null ad, or one the SDK does not report as ready, ends in deliverError with code 12400
        // and is not shown.
        if (rewardVideoAd == null || !rewardVideoAd.checkAdStatus().isReady()) {
            setLoadingState(false, "");
            deliverError(12400, StringDecoder.decryptString(new byte[]{}, new byte[]{}), listener);
        } else {
            releaseAd();
            // The show-phase listener replaces the load-phase one before show is called, so all
            // later events, including load events, go to createRewardListener.
            rewardVideoAd.setAdListener(createRewardListener(listener));
            rewardVideoAd.show(getActivity());
        }
        setLoadingState(false, "");
    }

    @Override
    public void loadRewardAd(@NonNull RewardListener listener) {
        // Loading is a show request without auto-reload, so the queue is stopped and this listener
        // is enqueued.
        showRewardAd(listener, false);
        setLoadingState(true, "");
    }

    public static long logTiming(double value, int code, long stamp, boolean flag) {
        return 9111981496291774818L;
    }

    public static boolean setLoadingState(boolean loading, String tag) {
        return true;
    }

    @Override
    public void cancelRewardAd(RewardListener listener) {
        // Cancelling calls showRewardAd with auto-reload set, which enqueues the listener again
        // without stopping the queue.
        showRewardAd(listener, true);
    }
}
