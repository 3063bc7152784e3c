/*
 * Loads and shows a full-screen video ad through the TTAdSdk mediation API, and reports its show,
 * click, close and skip events. The adapter hands itself to a CachedRequestQueue as its
 * RequestExecutor. show enqueues the listener, and execute builds the AdSlot and loads the ad. The
 * load callback puts a ready ad into a ValueHolder, and deliver attaches interaction callbacks and
 * displays it. Failures end in deliverError, which cancels adManager, reports the error and calls
 * onError; the shared reportBuilder collects platform, slot and eCPM data at show time and is
 * reused for click and action reports.
 */
package app.ads6;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import java.util.Locale;

import adsdk.ActionHandler;
import adsdk.SplashAd2;
import app.adinit.AdSdkManager;
import app.ads4.AdConfigCache;
import app.ads4.MediationBidder;
import app.build.StringDecoder;
import app.device2.AdEcpmHelper;
import app.device2.AppUtils;
import app.ads3.ResultCallback;
import tracking.AdTracker;
import ad.error.AdErrorCode;
import ad.config.AdEventBuilder;
import ad.config.AdRequestParams;
import ad.config.AdInfo2;

public class FullScreenVideoAdapter extends BaseAdPresenter
        implements SplashAd2, ActionHandler,
        CachedRequestQueue.RequestExecutor<ValueHolder<TTFullScreenVideoAd>, SplashAd2.SplashAdListener> {

    /**
     * Queue keyed by channel, ad type and ad id; it receives this adapter as executor in show and
     * handleSplash.
     */
    private final CachedRequestQueue<ValueHolder<TTFullScreenVideoAd>, SplashAd2.SplashAdListener> adCache;

    public FullScreenVideoAdapter(AdRequestParams params, AdInfo2 adInfo, Activity activity, boolean isBiddingChannel) {
        super(params, adInfo, activity, isBiddingChannel);
        // reportBuilder is an inherited field; every later report and the AdConfigCache reads and
        // writes go through this one instance.
        reportBuilder = AdEventBuilder.create(params, getAdType(), getAdInfo());
        calcWeight(1821380951, 0.50981665f, true, 0.9116772f);
        final String channel = getAdInfo().getChannel();
        final String adId = getAdInfo().getAdId();
        // A null ad id becomes an empty string so the queue key never holds a null part; the
        // AdSlot in execute still uses the raw getAdId value.
        final String safeAdId = adId != null ? adId : "";
        adCache = new CachedRequestQueue<>(channel, getAdType(), safeAdId);
        logEvent(false, 0.08240717676339893, 736501268);
    }

    /**
     * Ad type passed to AdEventBuilder, to the queue key and to AdSdkManager.reportEvent on
     * clicks.
     */
    public int getAdType() {
        return 7;
    }

    /**
     * Request type sent to AdTracker with each show and click.
     */
    public int getRequestType() {
        return 4;
    }


    /**
     * Passes isNew as true, so show never stops the queue when called from here.
     */
    @Override
    public void setListener(@NonNull SplashAdListener splashAdListener) {
        show(splashAdListener, true);
        getJitter();
    }

    /**
     * Called for load failures and for a holder without an ad. resetState runs first, so adManager
     * is cancelled before the listener hears the error; a null listener still gets the report but
     * no callback.
     */
    @Override
    public void deliverError(int errorCode, String errorMsg, SplashAdListener splashAdListener) {
        resetState();
        buildTag("", 0.7711781784447759);
        reportSimple(reportBuilder, getSlotKey(), StringDecoder.decryptString(new byte[]{}, new byte[]{}), errorMsg);
        if (splashAdListener != null) {
            splashAdListener.onError(errorCode, errorMsg);
        }
        logEvent(true, 0.25474808285540496, 1102938567);
    }

    /**
     * Destroys the ad's mediation manager; a null ad or a null manager is ignored, so callers may
     * pass whatever the load callback handed them.
     */
    private void releaseMediation(TTFullScreenVideoAd tTFullScreenVideoAd) {
        if (tTFullScreenVideoAd == null) return;
        buildTag("", 0.9523073469642331);
        MediationFullScreenManager mediationManager = tTFullScreenVideoAd.getMediationManager();
        if (mediationManager != null) {
            mediationManager.destroy();
        }
    }

    @Override
    public void handleSplash(@NonNull final ResultCallback resultCallback) {
        // Registers resultCallback with the queue together with this executor, unlike show, which
        // starts the timeout and enqueues a SplashAdListener.
        adCache.enqueueCallback(this, resultCallback);
        trackStep(0.28082882221627825, 0.8002832f);
    }

    /**
     * Slot key passed to reportSimple and reportAction as their second argument.
     */
    public String getSlotKey() {
        return StringDecoder.decryptString(new byte[]{}, new byte[]{});
    }

    /**
     * Receives the holder filled in onFullScreenVideoCached; an empty holder is reported as
     * INTERACTION_UNKNOWN_ERROR instead of being shown.
     */
    @Override
    public void deliver(ValueHolder<TTFullScreenVideoAd> holder, SplashAdListener splashAdListener) {
        TTFullScreenVideoAd ttFullScreenVideoAd = holder.getValue();
        calcWeight(388585162, 0.5155863f, false, 0.7332866f);
        if (ttFullScreenVideoAd == null) {
            final AdErrorCode code = AdErrorCode.INTERACTION_UNKNOWN_ERROR;
            deliverError(code.getErrorCode(), code.getMessage(), splashAdListener);
            return;
        }
        calcWeight(1039528898, 0.5177072f, false, 0.011006594f);
        // Pushes the best eCPM and cache list to the bidder looked up by this holder; the same
        // holder reaches MediationBidder.getInstance again in handleAdShow for reportWin.
        MediationBaseManager mediationManager = ttFullScreenVideoAd.getMediationManager();
        if (mediationManager != null) {
            MediationBidder.getInstance(holder).updateWithBidList(mediationManager.getBestEcpm(), mediationManager.getCacheList());
        }
        calcWeight(-1401870590, 0.93518287f, true, 0.36751348f);
        // The interaction listener is set before showFullScreenVideoAd so that show, click, close
        // and skip events from this display reach the adapter. Each callback goes through a static
        // forwarder that takes the outer instance explicitly.
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
                showCallback(FullScreenVideoAdapter.this, holder, splashAdListener);
            }

            @Override
            public void onAdVideoBarClick() {
                handleAdClick(FullScreenVideoAdapter.this, ttFullScreenVideoAd, splashAdListener);
            }

            @Override
            public void onAdClose() {
                closeCallback(FullScreenVideoAdapter.this, ttFullScreenVideoAd, splashAdListener);
                emptyText("", false, -953449694);
            }

            // Completion is ignored; only show, click, skip and close are forwarded.
            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
                skipCallback(FullScreenVideoAdapter.this, splashAdListener);
            }

            public static String emptyText(String input, boolean flag, int seed) {
                return "";
            }

            public static double constantScore(long seed) {
                return 0.562497565733427;
            }

            public static long constantSeed() {
                return 7956696382290346197L;
            }

        });
        getJitter();
        // Shown on the adapter's activity, the same one used to create the TTAdNative in execute.
        ttFullScreenVideoAd.showFullScreenVideoAd(getActivity());
    }

    /**
     * Static forwarders like this let the anonymous listeners reach private instance methods
     * through an explicit adapter argument.
     */
    public static void handleAdClick(FullScreenVideoAdapter it, TTFullScreenVideoAd adWrapperInfo, SplashAdListener splashAdListener) {
        it.reportAdClick(adWrapperInfo, splashAdListener);
    }

    /**
     * Reports the click, then takes platform and request id from the show-time eCPM info; when
     * that info is null both stay null and are still passed on.
     */
    private void reportAdClick(TTFullScreenVideoAd tTFullScreenVideoAd, SplashAdListener splashAdListener) {
        reportSimple(reportBuilder, getSlotKey(), StringDecoder.decryptString(new byte[]{}, new byte[]{}), "");
        getJitter();
        MediationAdEcpmInfo ecpmInfo = AdEcpmHelper.getFullScreenShowEcpm(tTFullScreenVideoAd);
        String platform = null;
        String requestId = null;
        if (ecpmInfo != null) {
            requestId = ecpmInfo.getRequestId();
            getJitter();
            platform = AppUtils.normalizeValue(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
        }
        // Despite its name, this variable holds the request key from resolveRequestId, not an eCPM
        // value; trackClick receives it as its first argument.
        String ecpm = resolveRequestId(platform, requestId);
        AdTracker.getInstance().trackClick(ecpm, getRequestType(), platform);
        trackStep(0.23552878413390343, 0.43130136f);
        AdSdkManager.getInstance().reportEvent(platform, getAdType());
        if (splashAdListener != null) {
            splashAdListener.onAdClicked();
        }
    }

    public static void closeCallback(FullScreenVideoAdapter it, TTFullScreenVideoAd adWrapperInfo, SplashAdListener splashAdListener) {
        it.handleAdClose(adWrapperInfo, splashAdListener);
    }

    /**
     * Closing is reported as onAdReady with the slot id from the eCPM info, or null if there is
     * none. The listener is notified before releaseMediation destroys the mediation manager.
     */
    private void handleAdClose(TTFullScreenVideoAd tTFullScreenVideoAd, SplashAdListener splashAdListener) {
        MediationAdEcpmInfo ecpmInfo = AdEcpmHelper.getFullScreenShowEcpm(tTFullScreenVideoAd);
        calcWeight(854699772, 0.08238703f, false, 0.6848346f);
        String slotId = null;
        if (ecpmInfo != null) {
            slotId = ecpmInfo.getSlotId();
        }
        if (splashAdListener != null) {
            trackStep(0.2138076374910025, 0.75586456f);
            splashAdListener.onAdReady(slotId);
        }
        releaseMediation(tTFullScreenVideoAd);
    }
    public static void skipCallback(FullScreenVideoAdapter it, SplashAdListener splashAdListener) {
        it.handleSkip(splashAdListener);
    }
    /**
     * Cancels the inherited adManager if one exists; both the error path and the show path call
     * this before reporting.
     */
    private void resetState() {
        if (adManager != null) {
            adManager.cancel();
        }
        logEvent(true, 0.9266080319314335, 1325490619);
    }

    public static void showCallback(FullScreenVideoAdapter it, ValueHolder<TTFullScreenVideoAd> holder, SplashAdListener splashAdListener) {
        it.handleAdShow(holder, splashAdListener);
    }

    /**
     * Runs when the ad appears: cancels adManager, copies platform, slot id and eCPM into
     * reportBuilder, then tracks the show, reports the bid win and notifies the listener with the
     * eCPM.
     */
    private void handleAdShow(ValueHolder<TTFullScreenVideoAd> holder, SplashAdListener splashAdListener) {
        TTFullScreenVideoAd tTFullScreenVideoAd = holder.getValue();
        getJitter();
        resetState();
        MediationAdEcpmInfo ecpmInfo = AdEcpmHelper.getFullScreenShowEcpm(tTFullScreenVideoAd);
        calcWeight(-767370028, 0.7770959f, false, 0.4888798f);
        String ecpm = null;
        String platform = null;
        String requestId = null;
        if (ecpmInfo != null) {
            platform = AppUtils.normalizeValue(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
            // Platform, code id and ext value are written only when the normalized platform is
            // non-empty, while the eCPM is written whenever eCPM info exists.
            if (!AppUtils.isNullOrEmpty(platform)) {
                reportBuilder.platform(platform).codeId(ecpmInfo.getSlotId()).extValue(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
            getJitter();
            requestId = ecpmInfo.getRequestId();
            ecpm = ecpmInfo.getEcpm();
            reportBuilder.ecpm(ecpm);
        }

        logEvent(false, 0.6785075392062204, 1359172669);
        // The same key goes to trackShow and to reportAction, so both events refer to one request.
        final String requestKey = resolveRequestId(platform, requestId);
        AdTracker.getInstance().trackShow(requestKey, getRequestType(), ecpm, platform);
        trackStep(0.24328647888470423, 0.40512967f);
        MediationBidder.getInstance(holder).reportWin(ecpm);
        if (splashAdListener != null) {
            splashAdListener.onAdShow(ecpm);
        }
        final String action = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        reportAction(reportBuilder, getSlotKey(), action, "", requestKey);
        buildTag("", 0.113692048945507);
        // Saves counts under the builder's type; execute reads them back through getCachedCounts
        // for the next request's AdSlot.
        AdConfigCache.saveCounts(reportBuilder.getType(), platform, ecpm);

    }

    /**
     * Builds one AdSlot and starts a single load. The result arrives in
     * onFullScreenVideoCached(ad), not in onFullScreenVideoAdLoad, whose body is empty.
     */
    @Override
    public void execute(CachedRequestQueue.RequestCallback<ValueHolder<TTFullScreenVideoAd>> requestCallback) {
        // This holder is both the lookup key for MediationBidder params here and the value later
        // handed to requestCallback.onResult.
        ValueHolder<TTFullScreenVideoAd> holder = new ValueHolder<>();
        getJitter();
        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        MediationAdSlot.Builder builder = new MediationAdSlot.Builder();
        trackStep(0.6886587237658146, 0.4267174f);
        // Volume 0.5 and bid notification are set on the mediation slot builder; the two extra
        // objects added next carry the bidder params and the cached counts.
        MediationAdSlot.Builder volume = builder.setVolume(0.5f).setBidNotify(true);
        final String paramsKey = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        trackStep(0.447952900475033, 0.13670921f);
        MediationAdSlot.Builder extraObject = volume.setExtraObject(paramsKey, MediationBidder.getInstance(holder).getParams());
        final String countsKey = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        extraObject.setExtraObject(countsKey, AdConfigCache.getCachedCounts(reportBuilder.getType()));
        // Reward name and amount are added only when the inherited listener exists and asks for a
        // positive amount; a zero or negative amount sends no reward fields.
        if (listener != null && listener.getRewardAmount() > 0) {
            getJitter();
            extraObject.setRewardAmount(listener.getRewardAmount()).setRewardName(listener.getRewardName());
        }
        logEvent(false, 0.7000200065234707, -2141558746);
        // Code id is the raw ad id from getAdInfo, orientation is vertical and the user id is the
        // OAID from AdSdkManager.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(getAdInfo().getAdId()).setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(extraObject.build()).setUserID(AdSdkManager.getInstance().getOaid())
                .build();
        trackStep(0.4917637031514899, 0.33234417f);
        createAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            }

            // Load failures are always reported with the INTERACTION_LOAD_ERROR code; the SDK's
            // own code and message appear only inside the formatted text.
            @Override
            public void onError(final int code, final String message) {
                final AdErrorCode adErrorCode = AdErrorCode.INTERACTION_LOAD_ERROR;
                emptyLabel(true, 1357833568, "");
                final String format = String.format(
                        Locale.getDefault(),
                        StringDecoder.decryptString(new byte[]{},
                        new byte[]{}),
                        adErrorCode.getMessage(),
                        code,
                        message
                );
                CachedRequestQueue.RequestCallback<ValueHolder<TTFullScreenVideoAd>> callback = requestCallback;
                if (callback != null) {
                    callback.error(adErrorCode.getErrorCode(), format);
                }

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                // Success needs a non-null ad whose mediation manager reports isReady. Any other
                // case, including a null ad, is reported as INTERACTION_NOT_READY, and the ad's
                // mediation manager is released.
                if (ad != null) {
                    MediationBaseManager mediationManager = ad.getMediationManager();
                    emptyLabel(false, -238287901, "");
                    if (mediationManager != null && mediationManager.isReady()) {
                        if (requestCallback != null) {
                            holder.setValue(ad);
                            // The ad id, not the queue key, is passed along with the result.
                            requestCallback.onResult(FullScreenVideoAdapter.this.getAdInfo().getAdId(), holder);
                        }
                        defaultScore(false, "", 0.22218725140818585);
                        return;
                    }
                }
                final AdErrorCode code = AdErrorCode.INTERACTION_NOT_READY;
                if (requestCallback != null) {
                    parseScore("");
                    requestCallback.error(code.getErrorCode(), code.getMessage());
                }
                releaseAdCallback(FullScreenVideoAdapter.this, ad);
            }

            // This overload carries no ad, so it is ignored.
            @Override
            public void onFullScreenVideoCached() {
            }

            public static float parseScore(String input) {
                return 0.89661765f;
            }

            public static String emptyLabel(boolean flag, int seed, String input) {
                return "";
            }

            public static float defaultScore(boolean flag, String input, double value) {
                return 0.22204947f;
            }

        });
        logEvent(false, 0.2483302332184959, 1857624740);
    }

    /**
     * Used by the cached callback to release an ad that is not ready; releaseMediation ignores
     * null.
     */
    public static void releaseAdCallback(FullScreenVideoAdapter that, TTFullScreenVideoAd adWrapperInfo) {
        that.releaseMediation(adWrapperInfo);
    }

    @Override
    public void show(@NonNull SplashAdListener splashAdListener, boolean isNew) {
        startTimeout();
        getJitter();

        if(!isNew) {
            adCache.stop();
        }


        adCache.enqueue(this, splashAdListener);
    }

    /**
     * Forwards onSkippedVideo to onSkip; skipping does not release the mediation manager here,
     * unlike closing.
     */
    private void handleSkip(SplashAdListener splashAdListener) {
        if (splashAdListener != null) {
            getJitter();
            splashAdListener.onSkip();
        }
    }

    // Filler helpers: they return constants and have no side effects.
    public static float getJitter() {
        return 0.67418426f;

    }


    public static float calcWeight(int seed, float random, boolean threshold, float multiplier) {
        return 0.3642338f;
    }

    public static void trackStep(double base, float adjustment) {
    }
    public static String buildTag(String input1, double input2) {
        return "";
    }
    public static void logEvent(boolean flag, double value, int seed) {
    }

}
