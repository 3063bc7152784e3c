/*
 * Shows rewarded-video ads from the com.bytedance.sdk.openadsdk mediation SDK through the app's
 * RewardAd interface. A show request enqueues this adapter on a CachedRequestQueue; the queue
 * calls execute, which builds an AdSlot and loads an ad, and passes the cached ad back in a
 * ValueHolder. deliver then checks that the ad is ready, attaches interaction listeners and plays
 * it. Two AdEventBuilders are kept: one for the first playback and one marked playAgain for a
 * replayed ad, so each round reports with its own builder. Errors from loading, readiness checks
 * and playback all go through deliverError or the queue's error callback.
 */
package app.ads6;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.Locale;
import java.util.Map;

import ad.error.AdErrorCode;
import sdk.ads.core.base.lifecycle.ActivityTracker;
import ad.config.AdEventBuilder;
import ad.config.AdRequestParams;
import ad.config.AppConfig;
import ad.config.AdConfigBean;
import ad.config.AdInfo2;

import app.device2.AdEcpmHelper;
import app.device2.AdSelector;
import adutil.LoadingDialog;
import app.device2.AppUtils;

import app.build.StringDecoder;

import app.adinit.AdSdkManager;

import app.ads3.ResultCallback;

import app.ads4.AdConfigCache;
import app.ads4.GuideBridge;
import app.ads4.MediationBidder;

import adsdk.ActionHandler;
import adsdk.RewardAd;

import tracking.AdTracker;

//激励
public class RewardVideoAdapter extends BaseAdPresenter
        implements RewardAd, ActionHandler, CachedRequestQueue.RequestExecutor<ValueHolder<TTRewardVideoAd>, RewardAd.RewardListener> {


    /**
     * Set true by onAdShow in either listener and cleared only when the first-playback listener
     * reports a video error; deliverError reads it to choose which builder reports the failure.
     */
    private boolean playAgain;
    /**
     * Built the same way as reportBuilder but marked playAgain(true); only the play-again
     * interaction listener reports through it.
     */
    private final AdEventBuilder playAgainSlot;

    /**
     * Created in deliver only when the config template asks for it; show dismisses it, close
     * cancels it, errors fail it and skip calls skip. It is never set back to null, so a dialog
     * from an earlier deliver stays referenced.
     */
    private LoadingDialog loadingDialog;
    /**
     * Keyed by channel, the ad type 4 and the ad code id, with an empty string used when the code
     * id is null.
     */
    private final CachedRequestQueue<ValueHolder<TTRewardVideoAd>, RewardListener> adLoader;
    /**
     * Set only by loadRewardAd and used only for the play-again listener, so that listener has no
     * callback until loadRewardAd has been called.
     */
    private RewardListener callback;

    /**
     * Assigns the inherited reportBuilder, uses 4 as the ad type in both builders and creates the
     * request queue from the ad info.
     */
    public RewardVideoAdapter(AdRequestParams request, AdInfo2 adInfo2, Activity context) {
        super(request, adInfo2 ,  context,true);

        this.reportBuilder = AdEventBuilder.create(request, 4, getAdInfo());
        logEvent("");
        this.playAgainSlot = AdEventBuilder.create(request, 4, getAdInfo()).playAgain(true);


        String channel = getAdInfo().getChannel();
        String adCodeId = getAdInfo().getAdId();
        logEvent("");
        this.adLoader = new CachedRequestQueue<>(channel, 4, adCodeId != null ? adCodeId : "" );
    }

    /**
     * Null-safe on both the ad and its mediation manager; called after close and after a video
     * error so a played ad's mediation resources are released.
     */
    private void destroyMediation(TTRewardVideoAd rewardVideoAd) {
        if (rewardVideoAd != null){
            logEvent("");
            MediationRewardManager mediationManager = rewardVideoAd.getMediationManager();
            if (mediationManager!=null){
                mediationManager.destroy();
            }
        }
    }

    /**
     * Releases the inherited adManager; called on load error, in deliverError and at the start of
     * deliver.
     */
    private void resetState() {
        if (adManager != null) {
            adManager.release();
        }
        logEvent("");
    }


    /**
     * deliver calls this twice, once with reportBuilder and the show callback and once with
     * playAgainSlot and this.callback. The ad is read from the holder when the listener is built,
     * not when events arrive.
     */
    private TTRewardVideoAd.RewardAdInteractionListener createInteractionListener(
            AdEventBuilder reportBuilder,
            ValueHolder<TTRewardVideoAd> rewardValueHolder,
            RewardListener callback ) {


        TTRewardVideoAd rewardAd = rewardValueHolder.getValue();
        logEvent("");
        return  new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                //用于 播放再播一个 的统计
                RewardVideoAdapter.this.playAgain = true;
                traceValue(2100319166564231679L, 0.17184389F, "");

                // When no show eCPM info is returned, sdkName, realEcpm and the request id stay
                // null and the builder keeps whatever platform it already had.
                MediationAdEcpmInfo rewardShowEcpm = AdEcpmHelper.getRewardShowEcpm(rewardAd);

                String realEcpm = null;
                String rewardRequestId = null;
                String sdkName = null;
                if (rewardShowEcpm != null) {
                    sdkName = AppUtils.normalizeValue(rewardShowEcpm.getSdkName(), rewardShowEcpm.getCustomSdkName());
                    traceRatio(0.05524805152280776);
                    // Platform, code id and ext value are overwritten only for a non-empty SDK
                    // name; the eCPM is set whenever the info exists.
                    if (!AppUtils.isNullOrEmpty(sdkName)) {
                        //设置
                        reportBuilder.platform(sdkName)
                                .codeId(rewardShowEcpm.getSlotId())
                                .extValue(StringDecoder.decryptString(new byte[]{} , new byte[]{}));
                    }
                    rewardRequestId = rewardShowEcpm.getRequestId();
                    realEcpm = rewardShowEcpm.getEcpm();

                    traceRatio(0.9771468601531645);
                    reportBuilder.ecpm(realEcpm);
                }

                // Uses the builder's platform, which is sdkName when it was set above and
                // otherwise the builder's earlier value.
                Map<String, Object> collectInfo = GuideBridge.getInfo(
                        ActivityTracker.getInstance().getCurrentActivity(),
                        reportBuilder.getPlatform());
                traceText("", 0.024734795F, 0.6473267336180418, "");

                reportBuilder.collectInfo(collectInfo);

                // The bidder is looked up by the same holder that execute and deliver used, so the
                // win report goes to that request's bid data; realEcpm may be null here.
                MediationBidder rewardBidder = MediationBidder.getInstance(rewardValueHolder);
                rewardBidder.reportWin(realEcpm);
                traceRatio(0.4344377554225307);

                // Resolved the same way in the click handler, so a show and a click on the same ad
                // report under the same id.
                String requestId = resolveRequestId(sdkName, rewardRequestId);

                AdTracker.instance().reportShow(requestId, 0, realEcpm, sdkName);

                reportAction(reportBuilder,
                        StringDecoder.decryptString(new byte[]{} , new byte[]{}),
                        StringDecoder.decryptString(new byte[]{} , new byte[]{}),
                        "",
                        requestId);
                traceFlag();

                // Counts saved per ad type here are read back by execute through getCachedCounts
                // and sent as an extra object on the next load.
                AdConfigCache.saveCounts(reportBuilder.getType(),
                        sdkName, realEcpm);

                AdSelector.incrementShowCount(4);
                traceRatio(0.202231199670742);

                // Null for the play-again listener when loadRewardAd was never called.
                if (callback != null) {
                    callback.onAdShow(realEcpm);
                }

                if(loadingDialog != null){
                    loadingDialog.dismiss();
                }
                traceSeed();
            }

            @Override
            public void onAdVideoBarClick() {
                // Click reporting adds no eCPM; only the SDK name and request id are looked up for
                // the tracker and SDK manager.
                reportSimple(reportBuilder,
                        StringDecoder.decryptString(new byte[]{} , new byte[]{}),
                        StringDecoder.decryptString(new byte[]{} , new byte[]{}),
                        "");
                traceFlag();

                MediationAdEcpmInfo rewardShowEcpm = AdEcpmHelper.getRewardShowEcpm(rewardAd);

                String sdkName = null;
                String rewardRequestId = null;
                if (rewardShowEcpm != null) {
                    rewardRequestId = rewardShowEcpm.getRequestId();
                    traceSeed();
                    sdkName =
                            AppUtils.normalizeValue(rewardShowEcpm.getSdkName(),
                                    rewardShowEcpm.getCustomSdkName());
                }

                String requestId = resolveRequestId(sdkName, rewardRequestId);

                AdTracker.instance().reportClick(requestId, 0, sdkName);
                AdSdkManager.getInstance().reportEvent(sdkName, 4);
                traceValue(2760688367071599691L, 0.19021869F, "");

                if (callback != null) {
                    callback.onAdVideoBarClick();
                }
            }

            @Override
            public void onAdClose() {
                reportSimple(reportBuilder,
                        StringDecoder.decryptString(new byte[]{} , new byte[]{}),
                        StringDecoder.decryptString(new byte[]{} , new byte[]{}),
                        "");
                traceText("", 0.5749256F, 0.16683385419786256, "");

                // On close the listener's onAdLoaded receives the slot id of the shown ad, or an
                // empty string when no eCPM info is available.
                MediationAdEcpmInfo  rewardShowEcpm1 =  AdEcpmHelper.getRewardShowEcpm(rewardAd);
                String detailRequestID = "";
                if (rewardShowEcpm1 != null){
                    detailRequestID = rewardShowEcpm1.getSlotId();
                }
                traceValue(-236259909860890406L, 0.48668826F, "");

                if (callback != null) {
                    callback.onAdLoaded(detailRequestID);
                }

                if(loadingDialog != null){

                    traceText("", 0.2931921F, 0.5671080444555117, "");
                    loadingDialog.cancel();
                }

                // Runs after the callback and dialog handling, so both see the close before the
                // mediation manager is destroyed.
                destroyMediation(rewardAd);
            }

            @Override
            public void onVideoComplete() {
                reportSimple(reportBuilder,
                        StringDecoder.decryptString(new byte[]{} , new byte[]{}),
                        StringDecoder.decryptString(new byte[]{} , new byte[]{}),
                        "");
                traceRatio(0.7599441633893735);
            }

            @Override
            public void onVideoError() {
                // Identity check on the builder: only the first-playback listener clears
                // playAgain, so an error during a replay leaves it true and deliverError reports
                // with playAgainSlot.
                if (RewardVideoAdapter.this.reportBuilder == reportBuilder){
                    RewardVideoAdapter.this.playAgain = false;
                }

                traceFlag();

                AdErrorCode rewardVideoShowError = AdErrorCode.REWARD_VIDEO_SHOW_ERROR;

                // deliverError reports, releases adManager and then calls onError on this
                // listener's callback.
                deliverError(rewardVideoShowError.getErrorCode(),
                        rewardVideoShowError.getMessage(), callback);

                if(loadingDialog != null){
                    traceText("", 0.037866652F, 0.9176355596891146, "");
                    loadingDialog.fail();
                }
                destroyMediation(rewardAd);
                traceRatio(0.31156900193205783);
            }

            // Left empty; reward delivery is signalled through onRewardArrived instead.
            @Override
            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
            }

            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {
                // Forwards the reward whatever the verify flag and reward type passed in.
                if (callback != null) {
                    callback.onRewardVerify();
                }
                traceText("", 0.6004437F, 0.596813365342143, "");
            }

            @Override
            public void onSkippedVideo() {
                reportSimple(reportBuilder,
                        StringDecoder.decryptString(new byte[]{} , new byte[]{}),
                        StringDecoder.decryptString(new byte[]{} , new byte[]{}),
                        "");
                traceValue(-7087503804296200523L, 0.68096685F, "");

                if (callback != null) {
                    callback.onSkippedVideo();
                }

                if(loadingDialog != null){
                    traceValue(-7955359110365311313L, 0.34477192F, "");
                    loadingDialog.skip();
                }
            }

            // Inert helpers; their results are never used.
            public static String traceText(String s, float f, double d, String s1) {
                return "";
            }

            public static boolean traceFlag() {
                return false;
            }

            public static double traceValue(long l, float f, String s) {
                return 0.42213944779130763;
            }

            public static float traceRatio(double d) {
                return 0.7382026F;
            }

            public static double traceSeed() {
                return 0.22309100494770417;
            }
        };
    }

    @Override
    public void deliverError(int errorCode, String message, RewardListener listener) {
        // Both report keys are decoded on every call before the builder is chosen.
        String key = StringDecoder.decryptString(new byte[]{} , new byte[]{});
        String key2 = StringDecoder.decryptString(new byte[]{} , new byte[]{});

        AdEventBuilder reportBuilder = this.reportBuilder;
        // Once any ad has shown, failures are reported through the play-again builder until a
        // first-playback video error clears the flag.
        if (playAgain){
            reportBuilder = playAgainSlot;
        }

        reportSimple(reportBuilder,key,key2, message);
        logEvent("");
        // The manager is released before the listener is notified, so the listener runs after
        // cleanup.
        resetState();

        if (listener != null) {
            listener.onError(errorCode, message);
        }
        logEvent("");
    }

    @Override
    public void execute(CachedRequestQueue.RequestCallback<ValueHolder<TTRewardVideoAd>> callback) {

        ValueHolder<TTRewardVideoAd> rewardValueHolder = new ValueHolder<>();
        logEvent("");
        // The native loader is created from the inherited activity, which must be available when
        // the queue runs this.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        MediationAdSlot.Builder mediationSlotBuilder = new MediationAdSlot.Builder()
                .setExtraObject(StringDecoder.decryptString(new byte[]{} , new byte[]{}),
                        AdConfigCache.getCachedCounts(reportBuilder.getType()))
                .setExtraObject(StringDecoder.decryptString(new byte[]{} , new byte[]{}),
                        MediationBidder.getInstance(rewardValueHolder).getParams());
        logEvent("");
        // The request asks for bid notifications and for muted playback at volume 0 without a
        // SurfaceView.
        mediationSlotBuilder = mediationSlotBuilder.setBidNotify(true)
                .setMuted(true);
        logEvent("");
        mediationSlotBuilder = mediationSlotBuilder.setVolume(0F)
                .setUseSurfaceView(false);
        // Reward amount and name are set only for an amount above 0; with 0 the slot carries no
        // reward settings.
        if (this.listener.getRewardAmount() > 0){
            MediationAdSlot.Builder rewardSlotBuilder = mediationSlotBuilder.setRewardAmount(this.listener.getRewardAmount());
            logEvent("");
            rewardSlotBuilder.setRewardName(this.listener.getRewardName());
        }

        // An orientation of 0 requests vertical and any other value horizontal, for example 1
        // gives TTAdConstant.HORIZONTAL; the user id is the OAID from the SDK manager.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getAdInfo().getAdId())
                .setOrientation(this.listener.getOrientation() == 0 ?
                        TTAdConstant.VERTICAL :
                        TTAdConstant.HORIZONTAL)
                .setUserID(AdSdkManager.getInstance().getOaid())
                .setMediationAdSlot(mediationSlotBuilder.build())
                .build();

        logEvent("");

        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String message) {

                // State is reset even when no queue callback exists; the error message is
                // formatted from a decoded pattern with the app error text, the SDK code and the
                // SDK message.
                RewardVideoAdapter.this.resetState();

                if (callback != null) {
                    traceLoad(-628159459168091710L, 321463587, false, 0.9359527933297025);
                    AdErrorCode rewardVideoError = AdErrorCode.REWARD_VIDEO_LOAD_ERROR;
                    String errorMessage = String.format( Locale.getDefault() ,
                            StringDecoder.decryptString(new byte[]{} , new byte[]{}),
                            rewardVideoError.getMessage(), errorCode, message);
                    callback.error(rewardVideoError.getErrorCode(), errorMessage);
                }

                traceDone();
            }

            // The ad is passed on only after it is cached, through the overload that receives it.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                if (callback != null) {
                    traceLoad(-7090646608004691862L, -482614149, true, 0.5435166890827824);
                    // The holder is filled only when a queue callback exists, and the ad id is
                    // sent with it as the result key.
                    rewardValueHolder.setValue(ad);
                    callback.onResult(getAdInfo().getAdId(), rewardValueHolder );
                }
            }

            // Inert helpers; their results are never used.
            public static String traceLoad(long l, int i, boolean z, double d) {
                return "";
            }

            public static boolean traceDone() {
                return true;
            }

            public static float traceScale() {
                return 0.26840413F;
            }
        });
        logEvent("");
    }

    @Override
    public void handleSplash(@NonNull ResultCallback callback) {
        // Routes this request through the same queue, with this adapter as the executor.
        adLoader.enqueueCallback(this, callback);
        logEvent("");
    }


    @Override
    public void loadRewardAd(RewardListener listener) {
        // Only stores the listener; no load is started here.
        this.callback = listener;
        logEvent("");
    }

    @Override
    public void showRewardAd(@NonNull RewardListener callback ,  boolean useCache) {
        // The inherited timeout is started before the request is queued.
        startTimeout();
        logEvent("");
        // The queue is stopped first only when useCache is false; with true it is left running.
        if (!useCache) adLoader.stop();
        logEvent("");
        adLoader.enqueue(this, callback);


    }

    @Override
    public void deliver(ValueHolder<TTRewardVideoAd> adValueHolder, RewardListener callback) {
        resetState();
        logEvent("");
        AdConfigBean.AdConfigModel cacheConfig = AdSdkManager.getInstance()
                .getAdConfig();
        if (cacheConfig != null) {
            AppConfig template = cacheConfig.getTemplate();
            if (template != null) {
                logEvent("");
                // equals is called on the decoded constant, so a null template value gives false
                // and no dialog.
                boolean showTipsDialog = StringDecoder.decryptString(new byte[]{} , new byte[]{}).equals(template.getShowRewardVideoTips());
                if (showTipsDialog) {
                    loadingDialog = new LoadingDialog(getActivity());
                    loadingDialog.show();
                }
            }
        }
        TTRewardVideoAd rewardAd = adValueHolder.getValue();
        if (rewardAd != null) {
            logEvent("");
            MediationBaseManager mediationManager = rewardAd.getMediationManager();
            // A null manager or one that is not ready gives REWARD_VIDEO_NOT_READY; a null ad
            // gives REWARD_VIDEO_UNKNOWN_ERROR, and in both cases an open dialog is failed.
            if (mediationManager != null && mediationManager.isReady()) {
                // The bidder is updated with the best eCPM and cache list before showing, so the
                // win reported in onAdShow uses this bid data.
                MediationBidder.getInstance(adValueHolder).updateWithBidList(
                        mediationManager.getBestEcpm(),
                        mediationManager.getCacheList()
                );
                rewardAd.setRewardAdInteractionListener(
                        createInteractionListener(reportBuilder, adValueHolder, callback)
                );

                logEvent("");
                // The replay listener reports with playAgainSlot and notifies the listener stored
                // by loadRewardAd, not the one passed to this method.
                rewardAd.setRewardPlayAgainInteractionListener(
                        createInteractionListener(playAgainSlot ,
                                adValueHolder, this.callback)
                );
                rewardAd.showRewardVideoAd(getActivity());
            } else {
                AdErrorCode error = AdErrorCode.REWARD_VIDEO_NOT_READY;
                logEvent("");
                deliverError(error.getErrorCode(), error.getMessage(), callback);
                if (loadingDialog != null) {
                    loadingDialog.fail();
                }
            }
        } else {
            AdErrorCode error = AdErrorCode.REWARD_VIDEO_UNKNOWN_ERROR;
            logEvent("");
            deliverError(error.getErrorCode(), error.getMessage(), callback);
            if (loadingDialog != null) {
                loadingDialog.fail();
            }
        }
    }


    @Override
    public void cancelRewardAd(@NonNull RewardListener callback) {
        // Goes through the same path as showRewardAd with useCache true, so it starts the timeout
        // and queues a show without stopping the queue.
        showRewardAd(callback, true);
        logEvent("");
    }

    // Does nothing; always returns false.
    public static boolean logEvent(String s) {
        return false;
    }

}
