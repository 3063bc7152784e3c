/*
 * Loads a native ad through the third-party native ad SDK and shows it inside a container supplied
 * by the caller, with every request passing through a CachedRequestQueue. showBanner and
 * loadBanner store the container and queue this adapter. The queue calls execute, which sets size
 * extras, requests an ad and returns the loaded NativeAd or an error through a RequestCallback.
 * The queue then hands the result to deliver or deliverError with the banner listener. Impression
 * and click events copy ad info into the shared reportBuilder, send tracking events and forward to
 * the listener.
 */
package app.ads6;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import java.util.HashMap;

import ad.config.AdEventBuilder;
import ad.config.AdRequestParams;
import ad.config.AdInfo2;

import app.ads3.ResultCallback;
import app.build.StringDecoder;
import app.device2.AdUtils;

import adsdk.ActionHandler;
import adsdk.BannerAd;

import tracking.AdTracker;

public class NativeAdAdapter extends BaseAdPresenter
        implements BannerAd, ActionHandler,
                   CachedRequestQueue.RequestExecutor<NativeAd, BannerAd.BannerListener> {

    /**
     * Set by showBanner and read by deliver, which adds adView to it, so showBanner must run
     * before any delivery. Pressing the close button empties it.
     */
    private ViewGroup container;

    /**
     * One view is reused for every delivered ad; deliver clears its children before each new
     * render.
     */
    private ATNativeAdView adView;

    /**
     * Holds the last ad that execute loaded; it is replaced on every successful load.
     */
    public NativeAd nativeAd = null;

    /**
     * Keyed by channel, 0 and ad id. It runs this adapter as its executor and routes results back
     * to deliver or deliverError.
     */
    private CachedRequestQueue loader;

    public NativeAdAdapter(AdRequestParams reportData, AdInfo2 adPlatformInfo, Activity activity) {
        super(reportData, adPlatformInfo, activity, false);

        nativeAd = null;
        reportBuilder = AdEventBuilder.create(reportData, 0, getAdInfo());

        adView = new ATNativeAdView(getActivity());
        String platform = getAdInfo().getChannel();
        String adid = getAdInfo().getAdId();
        // A null ad id becomes an empty key, so the queue never gets a null key.
        String cacheKey = adid == null ? "" : adid;
        loader = new CachedRequestQueue<>(platform, 0, cacheKey);
    }

    /**
     * Fills network name, placement id and eCPM into reportBuilder, but only when the builder's
     * current platform equals the decoded string. It returns quietly if either input is null. The
     * platform is replaced only when the name lookup gives a non-empty value.
     */
    private void updatePlatform(ATAdInfo adInfo) {
        if (adInfo == null) return;
        if (reportBuilder == null) return;
        if (!StringDecoder.decryptString(new byte[0], new byte[0]).equals(reportBuilder.getPlatform())) return;
        String platform = AdUtils.AppUtils.getNameForCode(adInfo.getNetworkFirmId());
        if (!AdUtils.AppUtils.isNullOrEmpty(platform)) {
            reportBuilder.platform(platform);
        }
        String ecpm = String.valueOf(adInfo.getEcpm());
        reportBuilder.codeId(adInfo.getNetworkPlacementId()).ecpm(ecpm).extValue(StringDecoder.decryptString(new byte[0], new byte[0]));
    }

    @Override
    public void dispose() {

    }

    /**
     * Runs on every deliver, so each delivered ad reports to the listener passed with that
     * delivery.
     */
    private void bindAdListeners(NativeAd nativeAd, BannerAd.BannerListener listener) {

        nativeAd.setNativeEventListener(new ATNativeEventExListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                String bid = atAdInfo.getShowId();
                String priceStr = String.valueOf(atAdInfo.getEcpm());
                String price = priceStr;
                String showId = bid;
                String platform;

                platform = AdUtils.AppUtils.getNameForCode(atAdInfo.getNetworkFirmId());
                // Report fields are refreshed from this impression before reportSimple sends them.
                NativeAdAdapter.notifyAdInfo(NativeAdAdapter.this, atAdInfo);

                // The show id and network name give the request id for tracking. The impression is
                // tracked with type 5 and the eCPM as price, then reported, and only then does
                // onAdShow fire.
                String mappedAdId = resolveRequestId(platform, showId);
                AdTracker.getInstance().trackImpression(
                        mappedAdId, 5, price, platform);
                reportSimple(reportBuilder, StringDecoder.decryptString(new byte[0], new byte[0]), StringDecoder.decryptString(new byte[0], new byte[0]), "");
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                // For clicks the report and the listener callback come before the tracking call,
                // the reverse of the impression path.
                NativeAdAdapter.notifyAdInfo(NativeAdAdapter.this, atAdInfo);
                reportSimple(reportBuilder, StringDecoder.decryptString(new byte[0], new byte[0]), StringDecoder.decryptString(new byte[0], new byte[0]), "");
                if (listener != null) {
                    listener.onAdClicked();
                }

                String bid = atAdInfo.getShowId();
                String showId = bid;
                String platform;

                platform = AdUtils.AppUtils.getNameForCode(atAdInfo.getNetworkFirmId());

                String mappedAdId = resolveRequestId(platform, showId);
                AdTracker.getInstance().trackClick(
                        mappedAdId, 5, platform);
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {

            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {

            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

            }

            @Override
            public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean b) {

            }
        });

        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                // Removing all views also detaches adView, so the next deliver sees no parent and
                // adds it again.
                if (container != null) {
                    container.removeAllViews();
                }
            }
        });
    }

    @Override
    public void deliver(NativeAd nativeAd, BannerAd.BannerListener listener) {
        int adWidth = 0;

        ViewGroup.LayoutParams layoutParams = null;
        if (adView != null) {
            adView.removeAllViews();

            // adView is attached only when it has no parent. Width is the screen width minus 76dp,
            // and height is 0.8 of that. For example, a 1080 px screen with 76dp equal to 228 px
            // gives a width of 852 and a height of 681 (681.6 truncated).
            if (adView.getParent() == null) {
                adWidth = AdUtils.DensityUtil.getScreenWidth(getActivity()) - AdUtils.DensityUtil.dp2px(getActivity(), 76.0F);
                layoutParams = new ViewGroup.LayoutParams(adWidth, (int) (adWidth * 0.8));
                // container must already be set here, or this line throws.
                container.addView(adView, layoutParams);
            }
        }

        bindAdListeners(nativeAd, listener);

        // If rendering throws, the view is still made visible and prepared, the same as on
        // success. The return only skips repeating those two calls.
        try {
            nativeAd.renderAdContainer(adView, null);
        } catch (Exception e) {
            adView.setVisibility(View.VISIBLE);
            nativeAd.prepare(adView, null);
            return;
        }

        adView.setVisibility(View.VISIBLE);
        nativeAd.prepare(adView, null);
    }

    @Override
    public void deliverError(int errorCode, String errMsg, BannerAd.BannerListener listener) {
        // Reports the failure with its message before passing the code and message to the
        // listener.
        reportSimple(reportBuilder, StringDecoder.decryptString(new byte[0], new byte[0]), StringDecoder.decryptString(new byte[0], new byte[0]), errMsg);
        if (listener != null) {
            listener.onError(errorCode, errMsg);
        }
    }


    @Override
    public void showBanner(ViewGroup container,
                          @NonNull final BannerAd.BannerListener listener,
                          boolean forceRefresh) {

        this.container = container;

        // loadBanner always takes this branch. A forced refresh queues the request without
        // stopping the loader first.
        if (!forceRefresh) {
            loader.stop();
        }
        loader.enqueue(this, listener);
    }

    @Override
    public void loadBanner(ViewGroup container,
                          @NonNull final BannerAd.BannerListener listener) {
        showBanner(container, listener, false);
    }

    @Override
    public void handleSplash(@NonNull final ResultCallback callback) {
        // Splash requests share the same queue but get their result through a ResultCallback
        // instead of deliver.
        loader.enqueueCallback(this, callback);
    }

    /**
     * Kept in a field so the load callback can read the loaded ad back from it.
     */
    public ATNative atNative = null;
    @Override
    public void execute(final CachedRequestQueue.RequestCallback<NativeAd> listener) {

        atNative = new ATNative(getActivity(), getAdInfo().getAdId(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                if (atNative != null) {
                    nativeAd = atNative.getNativeAd();
                    if (listener != null) {
                        listener.onResult(getAdInfo().getAdId(), nativeAd);
                    }
                } else {
                    // Without an ATNative instance there is no ad to read, so the request fails
                    // with code 12000.
                    if (listener != null) {
                        listener.error(12000, StringDecoder.decryptString(new byte[0], new byte[0]));
                    }
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // Load failures are formatted from the SDK error code and full error info and
                // always reported with code 12000.
                String msg = String.format(StringDecoder.decryptString(new byte[0], new byte[0]), adError.getCode(),
                        adError.getFullErrorInfo());
                if (listener != null) {
                    listener.error(12000, msg);
                }
            }
        });
        // Same width formula as deliver, so the requested size matches the layout size deliver
        // uses.
        int adWidth = AdUtils.DensityUtil.getScreenWidth(getActivity()) - AdUtils.DensityUtil.dp2px(getActivity(), 76.0F);

        HashMap<String, Object> localExtraMap = new HashMap<>();

        localExtraMap.put(StringDecoder.decryptString(new byte[0], new byte[0]), adWidth);
        localExtraMap.put(StringDecoder.decryptString(new byte[0], new byte[0]), (int) (adWidth * 0.8));
        localExtraMap.put(StringDecoder.decryptString(new byte[0], new byte[0]), -2);

        // The extras are set before makeAdRequest so that they apply to this request.
        atNative.setLocalExtra(localExtraMap);

        atNative.makeAdRequest();
    }

    /**
     * Gives the anonymous listeners one entry point for refreshing report data from an ATAdInfo.
     */
    public static void notifyAdInfo(NativeAdAdapter adapter, ATAdInfo atAdInfo) {
        adapter.updatePlatform(atAdInfo);
    }
}
