/*
 * Loads one feed ad through the TT ad SDK, renders it as an express ad and places the rendered
 * view in the container given to showBanner, while reporting and tracking shows and clicks.
 * showBanner and loadBanner store the container and enqueue this object with a listener on a
 * CachedRequestQueue; execute and deliver are the RequestExecutor hooks handed to that queue.
 * execute fills a fresh ValueHolder and passes it to the queue callback, and deliver keeps that
 * holder, installs dislike and render listeners and calls render. The render listener then uses
 * the stored adContainer, so showBanner must run before rendering completes.
 */
package app.ads6;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.qq.e.ads.cfg.VideoOption;

import java.util.List;
import java.util.Locale;

import ad.config.AdEventBuilder;
import ad.config.AdInfo2;
import ad.config.AdRequestParams;
import ad.error.AdErrorCode;
import adsdk.ActionHandler;
import adsdk.BannerAd;
import app.ads3.ResultCallback;
import app.ads4.AdConfigCache;
import app.ads4.MediationBidder;
import app.adinit.AdSdkManager;
import app.build.StringDecoder;
import app.device2.AdEcpmHelper;
import app.device2.AdSelector;
import app.device2.AppUtils;
import app.device2.DensityUtil;
import tracking.AdTracker;

public class FeedAdView extends BaseAdPresenter implements BannerAd, ActionHandler, CachedRequestQueue.RequestExecutor<ValueHolder<TTFeedAd>, BannerAd.BannerListener> {

    /**
     * Queue keyed by the ad channel and ad id; a null ad id is passed as an empty string so the
     * key is never null.
     */
    private final CachedRequestQueue<ValueHolder<TTFeedAd>, BannerAd.BannerListener> feedLoader;
    /**
     * Set by showBanner and read later by the render and dislike callbacks, which clear it and put
     * the ad view into it.
     */
    private ViewGroup adContainer;
    /**
     * Last holder passed to deliver; dispose destroys its ad, and onAdShow uses it to find the
     * same MediationBidder that deliver updated.
     */
    private ValueHolder<TTFeedAd> feedAd;

    public FeedAdView(AdRequestParams requestParams, AdInfo2 adInfo, Activity activity) {
        super(requestParams, adInfo, activity, false);
        reportBuilder = AdEventBuilder.create(requestParams, 0, getAdInfo());
        String s = getAdInfo().getChannel();
        String adId = getAdInfo().getAdId();
        feedLoader = new CachedRequestQueue<>(s, 0, adId == null ? "" : adId);
    }

    /**
     * Hands the result callback to the queue instead of starting a load, so it is served with
     * whatever the queue produces.
     */
    @Override
    public void handleSplash(@NonNull ResultCallback resultCallback) {
        feedLoader.enqueueCallback(this, resultCallback);
    }

    /**
     * Destroys only the ad in the last delivered holder; with no holder or an empty one it does
     * nothing, and the container is left as is.
     */
    @Override
    public void dispose() {
        if (feedAd != null) {
            TTFeedAd ttFeedAd = feedAd.getValue();
            if (ttFeedAd != null) {
                ttFeedAd.destroy();
            }
        }
    }

    /**
     * The error is always reported; a null listener only skips the notification.
     */
    @Override
    public void deliverError(int adDataCode, String msg, BannerAd.BannerListener listener) {
        reportSimple(reportBuilder, StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}), msg);
        if (listener != null) {
            listener.onError(adDataCode, msg);
        }
    }

    /**
     * Only express ads are rendered: a non-express ad fails with FEED_TYPE_ERROR, and a missing
     * mediation manager fails with FEED_UNKNOWN_ERROR through the listener alone, while an empty
     * holder goes through deliverError and is also reported.
     */
    @Override
    public void deliver(ValueHolder<TTFeedAd> holder, BannerAd.BannerListener listener) {
        // Stored before any check, so dispose can still destroy an ad that failed here.
        this.feedAd = holder;
        TTFeedAd ttFeedAd = holder.getValue();
        if (ttFeedAd == null) {
            AdErrorCode errorCode = AdErrorCode.FEED_UNKNOWN_ERROR;
            deliverError(errorCode.getErrorCode(), errorCode.getMessage(), listener);
            return;
        }
        MediationNativeManager manager = ttFeedAd.getMediationManager();
        if (manager != null) {
            if (manager.isExpress()) {
                // Both callbacks are attached before render() so the render and dislike events
                // reach this object.
                ttFeedAd.setDislikeCallback(getActivity(), createDislikeCallback());
                ttFeedAd.setExpressRenderListener(createRenderListener(ttFeedAd, listener));
                // The bidder instance for this holder receives the best eCPM and cache list before
                // rendering; onAdShow later reports the win on the same holder.
                MediationBidder.getInstance(holder).updateWithBidList(manager.getBestEcpm(), manager.getCacheList());
                ttFeedAd.render();
            } else {
                AdErrorCode errorCode = AdErrorCode.FEED_TYPE_ERROR;
                if (listener != null) {
                    listener.onError(errorCode.getErrorCode(), errorCode.getMessage());
                }
            }
        } else {
            AdErrorCode errorCode = AdErrorCode.FEED_UNKNOWN_ERROR;
            if (listener != null) {
                listener.onError(errorCode.getErrorCode(), errorCode.getMessage());
            }
        }
    }

    /**
     * Each call builds a new holder, so the bidder params placed in the slot belong to this
     * request only; the accepted width is the listener's ad width in dp converted to pixels, and
     * the height is passed as 0.
     */
    @Override
    public void execute(CachedRequestQueue.RequestCallback<ValueHolder<TTFeedAd>> callback) {
        ValueHolder<TTFeedAd> holder = new ValueHolder<>();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(getActivity());
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(getAdInfo().getAdId());
        builder.setExpressViewAcceptedSize(
                DensityUtil.dpToPx(getActivity(), listener.getAdWidth()),
                0.0F
        );
        // Requests a single ad with the OAID as user id; the mediation extras carry a muted
        // autoplay video option, the cached counts for this report type and the bidder params,
        // with bid notification on.
        AdSlot adSlot = builder.setAdCount(1)
                .setUserID(AdSdkManager.getInstance().getOaid())
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setExtraObject(
                                StringDecoder.decryptString(new byte[]{}, new byte[]{}),
                                new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build())
                        .setExtraObject(StringDecoder.decryptString(new byte[]{}, new byte[]{}), AdConfigCache.getCachedCounts(reportBuilder.getType()))
                        .setExtraObject(StringDecoder.decryptString(new byte[]{}, new byte[]{}), MediationBidder.getInstance(holder).getParams())
                        .setBidNotify(true)
                        .build())
                .build();
        // A load error is mapped to FEED_LOAD_ERROR, with the SDK code and message formatted into
        // the text.
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String s) {
                AdErrorCode errorCode2 = AdErrorCode.FEED_LOAD_ERROR;
                String errorMsg = String.format(Locale.getDefault(), StringDecoder.decryptString(new byte[]{}, new byte[]{}), errorCode2.getMessage(), errorCode, s);
                if (callback != null) {
                    callback.error(errorCode2.getErrorCode(), errorMsg);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // A null or empty list becomes FEED_EMPTY_AD; otherwise only the first ad is kept,
                // matching the ad count of 1, and is returned with the ad id as key.
                if (list == null || list.isEmpty()) {
                    AdErrorCode errorCode = AdErrorCode.FEED_EMPTY_AD;
                    if (callback != null) {
                        callback.error(errorCode.getErrorCode(), errorCode.getMessage());
                    }
                } else {
                    if (callback != null) {
                        TTFeedAd adData = list.get(0);
                        holder.setValue(adData);
                        callback.onResult(getAdInfo().getAdId(), holder);
                    }
                }
            }
        });
    }

    /**
     * Same as showBanner with singleLoad true, so the queue is not stopped first.
     */
    @Override
    public void loadBanner(ViewGroup container, @NonNull BannerAd.BannerListener listener) {
        showBanner(container, listener, true);
    }

    @Override
    public void showBanner(ViewGroup container, @NonNull BannerAd.BannerListener listener, boolean singleLoad) {
        this.adContainer = container;
        // When singleLoad is false, pending queue work is stopped before this new request is
        // enqueued.
        if (!singleLoad) {
            feedLoader.stop();
        }
        feedLoader.enqueue(this, listener);
    }

    private MediationExpressRenderListener createRenderListener(TTFeedAd ad, BannerAd.BannerListener listener) {
        return new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                // Platform and request id come from the shown eCPM info; without it both stay null
                // and resolveRequestId decides the id.
                MediationAdEcpmInfo ecpmInfo = AdEcpmHelper.getFeedShowEcpm(ad);
                String platform = null;
                String requestId = null;
                if (ecpmInfo != null) {
                    requestId = ecpmInfo.getRequestId();
                    platform = AppUtils.normalizeValue(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
                }
                String finalRequestId = resolveRequestId(platform, requestId);
                AdTracker.getInstance().trackClick(finalRequestId, 5, platform);
                reportSimple(reportBuilder, StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}), "");
                AdSdkManager.getInstance().reportEvent(platform, 0);
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                // The container is registered with AdSelector before any reporting.
                AdSelector.addAdToGroup(adContainer);
                MediationAdEcpmInfo ecpmInfo = AdEcpmHelper.getFeedShowEcpm(ad);
                String ecpm = null;
                String platform = null;
                String requestId = null;
                if (ecpmInfo != null) {
                    platform = AppUtils.normalizeValue(ecpmInfo.getSdkName(), ecpmInfo.getCustomSdkName());
                    // The report builder gets platform and slot id only for a non-empty platform,
                    // but the eCPM is set whenever eCPM info exists.
                    if (!AppUtils.isNullOrEmpty(platform)) {
                        reportBuilder.platform(platform).codeId(ecpmInfo.getSlotId()).extValue(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                    }
                    requestId = ecpmInfo.getRequestId();
                    ecpm = ecpmInfo.getEcpm();
                    reportBuilder.ecpm(ecpm);
                }
                String finalRequestId = resolveRequestId(platform, requestId);
                AdTracker.getInstance().trackShow(finalRequestId, 5, ecpm, platform);
                reportAction(reportBuilder, StringDecoder.decryptString(new byte[]{}, new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}), "", finalRequestId);
                // Saved counts and the bidder win use the same eCPM, which is null when no eCPM
                // info was found.
                AdConfigCache.saveCounts(reportBuilder.getType(), platform, ecpm);
                MediationBidder.getInstance(feedAd).reportWin(ecpm);
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onRenderFail(View view, String errMsg, int errCode) {
                // Render failures keep the SDK code and message inside the FEED_RENDER_FAILED
                // text.
                AdErrorCode errorCode = AdErrorCode.FEED_RENDER_FAILED;
                String errorMsg = String.format(Locale.getDefault(), StringDecoder.decryptString(new byte[]{}, new byte[]{}), errorCode.getMessage(), errCode, errMsg);
                if (listener != null) {
                    listener.onError(errorCode.getErrorCode(), errorMsg);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean canInterrupt) {
                // Uses the ad's own view rather than the callback's view; it is detached from any
                // earlier parent first, because Android throws when adding a view that already has
                // a parent.
                View adView = ad.getAdView();
                if (adView != null) {
                    ViewParent parent = adView.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(adView);
                    }
                    // The container is emptied so only this ad is shown; when getAdView is null
                    // the container is left untouched.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }
            }
        };
    }

    /**
     * Any dislike choice empties the container without destroying the ad; showing or cancelling
     * the dialog does nothing.
     */
    private TTAdDislike.DislikeInteractionCallback createDislikeCallback() {
        return new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (adContainer != null) {
                    adContainer.removeAllViews();
                }
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onCancel() {
            }
        };
    }
}
