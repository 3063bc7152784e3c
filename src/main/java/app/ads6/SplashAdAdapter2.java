/*
 * Loads, keeps and shows one splash ad through the TTAdSdk mediation API, and passes its events on
 * to the app's SplashListener and ResultCallback types. showSplash, loadSplash and handleSplash
 * only put work on a CachedRequestQueue. The queue calls execute to build the AdSlot and request
 * the ad, and later calls deliver or deliverError with the result. execute hands the rendered
 * CSJSplashAd to the queue inside a ValueHolder. deliver stores that ad in splashAd, wires its
 * show, click and close callbacks, and attaches its view to the container that showSplash
 * remembered.
 */
package app.ads6;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.Locale;
import java.util.Map;

import ad.error.AdErrorCode;
import adsdk.ActionHandler;
import adsdk.SplashAd;
import app.ads3.ResultCallback;
import ad.config.AdEventBuilder;
import ad.config.AdRequestParams;
import ad.config.AdConfigBean;
import ad.config.AdInfo2;

import app.adinit.AdSdkManager;
import app.ads4.AdConfigCache;
import app.ads4.GuideBridge;
import app.ads4.MediationBidder;
import app.build.StringDecoder;
import tracking.AdTracker;
import app.device2.AdEcpmHelper;
import app.device2.AdSelector;
import app.device2.AppUtils;
import app.device2.DensityUtil;

public class SplashAdAdapter2 extends BaseAdPresenter implements SplashAd, ActionHandler, CachedRequestQueue.RequestExecutor<ValueHolder<CSJSplashAd>, SplashAd.SplashListener> {
    /**
     * Set on the first onSplashAdShow, so show reporting and listener.onAdShow run at most once
     * for this adapter, even if the SDK reports the show again.
     */
    private boolean adShown = false;
    /**
     * Container from the last showSplash call; deliver attaches the splash view here and reports
     * an error if it is null.
     */
    private ViewGroup splashContainer;
    /**
     * Ad taken from the delivered ValueHolder; destroy releases its mediation manager.
     */
    private CSJSplashAd splashAd;
    /**
     * Queue keyed by channel and ad id, with a null ad id passed as an empty string; it is created
     * once per adapter.
     */
    private final CachedRequestQueue<ValueHolder<CSJSplashAd>, SplashListener> adLoader;

    /**
     * Guards notifyLoadError and is never cleared in this class, so only the first load or render
     * failure from any execute call is passed on.
     */
    private boolean errorReported;

    public SplashAdAdapter2(AdRequestParams requestParams, AdInfo2 adInfo, Activity activity) {
        super(requestParams, adInfo, activity, false);
        // Event builder that the report calls below share; its type is also read back for the
        // cached counts in execute and the counts saved on show.
        reportBuilder = AdEventBuilder.create(requestParams, 1, getAdInfo());

        String channel = getAdInfo().getChannel();
        String adId = getAdInfo().getAdId();

        adLoader = new CachedRequestQueue<>(channel, 1, adId != null ? adId : "");
    }

    // Reports a load or render failure to the callback only once
    private void notifyLoadError(AdErrorCode splashError, CSJAdError error, CachedRequestQueue.RequestCallback<ValueHolder<CSJSplashAd>> callback) {
        if (errorReported) {
            return;
        }
        errorReported = true;
        // The message combines the app error's text with the SDK's error code and message,
        // formatted with the device locale's rules.
        String message = String.format(Locale.getDefault(),
                StringDecoder.decryptString(new byte[]{}, new byte[]{}), splashError.getMessage(),
                Integer.valueOf(error.getCode()), error.getMsg());
        // The flag is already set at this point, so even a null callback uses up the single
        // report.
        if (callback != null) {
            callback.error(splashError.getErrorCode(), message);
        }
    }

    @Override
    public void destroy() {
        // Does nothing before deliver has stored an ad; only the mediation manager is destroyed,
        // and any attached view stays in the container.
        if (splashAd != null) {
            MediationSplashManager manager = splashAd.getMediationManager();
            if (manager != null) {
                manager.destroy();
            }
        }
    }

    @Override
    public void deliverError(int code, String message, SplashListener listener) {
        // The failure is reported through reportSimple with its message before it goes on to the
        // listener, which may be null.
        reportSimple(reportBuilder, StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}), message);
        if (listener != null) listener.onError(code, message);
    }

    @Override
    public void showSplash(ViewGroup container, @NonNull SplashListener listener, boolean isLoad) {
        // The request is reported first, even when the container is null.
        reportSimple(reportBuilder, StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}), "");
        splashContainer = container;
        // Made visible here because the attach step in deliver refuses a container that is not
        // visible when it runs.
        if (splashContainer != null) splashContainer.setVisibility(View.VISIBLE);
        // With isLoad false the queue is stopped before this listener is enqueued; loadSplash
        // always takes that path.
        if (!isLoad) adLoader.stop();
        adLoader.enqueue(this, listener);
    }

    @Override
    public void loadSplash(ViewGroup container, @NonNull SplashListener listener) {
        showSplash(container, listener, false);
    }

    @Override
    public void execute(CachedRequestQueue.RequestCallback<ValueHolder<CSJSplashAd>> callback) {
        // Empty holder that later carries the rendered ad; the same object keys
        // MediationBidder.getInstance here and is handed to callback.onResult.
        ValueHolder<CSJSplashAd> reListener = new ValueHolder<>();

        // A width or height of 0 from the listener falls back to the screen size, e.g. width 0
        // uses DensityUtil.getScreenWidth, while 720 is used as given.
        int width = listener.getAdWidth() == 0 ? DensityUtil.getScreenWidth(getActivity()) : listener.getAdWidth();
        int height = listener.getAdHeight() == 0 ? DensityUtil.getScreenHeight(getActivity()) : listener.getAdHeight();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());


        MediationAdSlot.Builder builder = new MediationAdSlot.Builder().setMuted(false);
        // Mediation slot settings: sound on at full volume, bidder params and this report type's
        // cached counts as extras, bid notification on, and the shake button taken from the
        // listener.
        MediationAdSlot.Builder mmBuilder = builder.setVolume(1.0f)
                .setExtraObject(StringDecoder.decryptString(new byte[]{}, new byte[]{}), MediationBidder.getInstance(reListener).getParams())
                .setExtraObject(StringDecoder.decryptString(new byte[]{}, new byte[]{}), AdConfigCache.getCachedCounts(reportBuilder.getType())).setBidNotify(true)
                .setSplashShakeButton(listener.isSplashShakeBtn());
        String platformKey = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        String csjAdPlatformId = AdSelector.getPlatformId(platformKey);
        // A fallback splash code is read only when ad config exists, waterfall is not forced
        // (getIsForceWaterfall() != 1) and the united-enable section is present.
        String splashBottomCode = null;
        AdConfigBean.AdConfigModel config = AdSdkManager.getInstance().getAdConfig();
        if (config != null) {
            if (config.getIsForceWaterfall() != 1) {
                AdConfigBean.UnitedEnable unitedEnable = config.getCsj_unEnable();
                if (unitedEnable != null) {
                    splashBottomCode = unitedEnable.getSplashBottomCode();
                }
            }
        }
        // Fallback request info is attached only when both the platform id and the bottom code are
        // non-empty; otherwise the slot carries none.
        if (!TextUtils.isEmpty(csjAdPlatformId) && !TextUtils.isEmpty(splashBottomCode)) {
            mmBuilder.setMediationSplashRequestInfo(new MediationSplashRequestInfo(StringDecoder.decryptString(new byte[]{}, new byte[]{}), splashBottomCode, csjAdPlatformId, null) {});
        }
        // The requested image size is the width and height chosen above, and the user id is the
        // OAID from AdSdkManager.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(getAdInfo().getAdId()).setImageAcceptedSize(width, height).setUserID(AdSdkManager.getInstance().getOaid()).setMediationAdSlot(mmBuilder.build()).build();

        // Load success is ignored: the queue callback fires only after rendering succeeds. Both
        // failure paths share the once-only notifyLoadError. 3500 is the timeout passed to the
        // SDK.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                notifyLoadError(AdErrorCode.SPLASH_LOAD_ERROR, error, callback);
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                // The ad is stored in the holder only when there is a callback to receive it.
                if (callback != null) {
                    reListener.setValue(splashAd);
                    callback.onResult(getAdInfo().getAdId(), reListener);
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
                notifyLoadError(AdErrorCode.SPLASH_RENDER_ERROR, error, callback);
            }
        }, 3500);
    }

    @Override
    public void deliver(ValueHolder<CSJSplashAd> result, SplashListener listener) {
        // A holder without an ad is turned into SPLASH_UNKNOWN_ERROR, and no listener or view is
        // set up.
        splashAd = result.getValue();
        if (splashAd == null) {
            AdErrorCode unknownError = AdErrorCode.SPLASH_UNKNOWN_ERROR;
            deliverError(unknownError.getErrorCode(), unknownError.getMessage(), listener);
            return;
        }
        MediationBaseManager mediationManager = splashAd.getMediationManager();
        if (mediationManager != null) {
            // Feeds the best eCPM and the cache list to the bidder keyed by this result, before
            // any show happens.
            MediationBidder.getInstance(result).updateWithBidList(mediationManager.getBestEcpm(), mediationManager.getCacheList());
        }

        // These callbacks capture the SplashListener passed to this deliver call, not any later
        // one.
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd splashAd) {
                if (adShown) return;
                adShown = true;
                MediationAdEcpmInfo ecpmInfo = AdEcpmHelper.getSplashShowEcpm(splashAd);

                String platform = null, requestId = null, adSlotId = null, ecpm = null;
                if (ecpmInfo != null) {
                    // The builder's platform and code id are overwritten only when the normalized
                    // platform is non-empty, while ecpm is recorded whenever ecpmInfo exists.
                    platform = AppUtils.normalizeValue(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
                    adSlotId = ecpmInfo.getSlotId();
                    if (!AppUtils.isNullOrEmpty(platform))
                        reportBuilder.platform(platform).codeId(adSlotId).extValue(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                    requestId = ecpmInfo.getRequestId();
                    ecpm = ecpmInfo.getEcpm();
                    reportBuilder.ecpm(ecpm);
                }
                // platform and requestId both stay null when no eCPM info is available.
                String reqId = resolveRequestId(platform, requestId);
                // View info is collected after the platform update above, so it is read with the
                // winning platform.
                Map<String, Object> viewInfo = GuideBridge.getViewInfo(splashAd.getSplashView(), reportBuilder.getPlatform());
                reportBuilder.collectInfo(viewInfo);
                AdTracker.getInstance().reportShow(reqId, 3, ecpm, platform);
                reportAction(reportBuilder, StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}), "", reqId);
                // Stores platform and ecpm under the same report type that execute passes to
                // getCachedCounts.
                AdConfigCache.saveCounts(reportBuilder.getType(), platform, ecpm);
                MediationBidder.getInstance(result).reportWin(ecpm);
                if (listener != null) {
                    listener.onAdShow(adSlotId, ecpm);
                }
            }

            @Override
            public void onSplashAdClose(CSJSplashAd adSplash, int closeType) {
                // Closing is forwarded without any reporting, and closeType is ignored.
                if (listener != null) listener.onAdClose();
            }

            @Override
            public void onSplashAdClick(CSJSplashAd adSplash) {
                // The eCPM lookup is repeated because the show handler keeps its values in locals;
                // no guard applies here, so every click is reported.
                MediationAdEcpmInfo ecpmInfo = AdEcpmHelper.getSplashShowEcpm(adSplash);
                String platform = null, requestId = null;
                if (ecpmInfo != null) {
                    requestId = ecpmInfo.getRequestId();
                    platform = AppUtils.normalizeValue(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
                }
                String reqId = resolveRequestId(platform, requestId);
                AdTracker.getInstance().reportClick(reqId, 3, platform);
                reportSimple(reportBuilder, StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}), "");
                AdSdkManager.getInstance().reportEvent(platform, 1);
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        });
        // Without a container the ad stays in splashAd but is reported as
        // SPLASH_CONTAINER_INVISIBLE.
        if (splashContainer == null) {
            AdErrorCode splashError = AdErrorCode.SPLASH_CONTAINER_INVISIBLE;
            deliverError(splashError.getErrorCode(), splashError.getMessage(), listener);
            return;
        }
        // Posting moves the attach step to the container's UI message queue, so window and view
        // visibility are checked when it runs, not at delivery.
        splashContainer.post(() -> {
            // Attach splashView
            if (splashContainer.getWindowVisibility() != View.VISIBLE || splashContainer.getVisibility() != View.VISIBLE) {
                AdErrorCode splashError = AdErrorCode.SPLASH_CONTAINER_INVISIBLE;
                deliverError(splashError.getErrorCode(), splashError.getMessage(), listener);
                return;
            }
            // A null splash view is skipped quietly, with no error sent to the listener.
            View splashView = splashAd.getSplashView();
            if (splashView != null) {
                // A View can have only one parent, so it is detached from any earlier parent
                // before addView; removeAllViews clears whatever the container held.
                ViewParent parent = splashView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(splashView);
                }
                splashContainer.removeAllViews();
                splashContainer.addView(splashView);
            }
        });
    }

    @Override
    public void handleSplash(@NonNull ResultCallback callback) {
        // The result callback joins the same queue as showSplash listeners rather than starting
        // its own load here.
        adLoader.enqueueCallback(this, callback);
    }
}
