/*
 * Adapts an ATInterstitial ad to the app's InterstitialAd interface: showInterstitial and
 * handleSplash pass requests to a CachedRequestQueue, with this adapter as its RequestExecutor.
 * execute creates and loads a fresh ATInterstitial, and hands it to the queue's callback only once
 * isAdReady is true. deliver then swaps in a display listener and shows the ad on the presenter's
 * activity. That listener fills the shared reportBuilder with network, placement and eCPM, records
 * shows and clicks through AdTracker, and forwards show, click, dismiss and error events to the
 * caller's listener.
 */
package app.ads6;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;

import ad.config.AdEventBuilder;
import ad.config.AdRequestParams;
import ad.config.AdInfo2;

import adsdk.ActionHandler;
import adsdk.InterstitialAd;
import app.ads3.ResultCallback;
import app.build.StringDecoder;
import app.device2.AdUtils;
import tracking.AdTracker;

public class InterstitialAdapter extends BaseAdPresenter implements InterstitialAd,
        ActionHandler,
        CachedRequestQueue.RequestExecutor<ATInterstitial, InterstitialAd.InterstitialListener> {
    /**
     * Public, and overwritten by each execute call, so it refers to the most recently created ad;
     * deliver works on the instance passed to it, not on this field.
     */
    public ATInterstitial interstitial;
    private CachedRequestQueue<ATInterstitial, InterstitialAd.InterstitialListener> adLoader;

    public InterstitialAdapter(AdRequestParams requestParams, AdInfo2 adInfo, Activity activity) {
        super(requestParams, adInfo, activity, false);
        // The report builder shared by every later reportSimple, reportAction and reportEcpm call
        // in this adapter.
        reportBuilder = AdEventBuilder.create(requestParams, 3, getAdInfo());
        String adName = getAdInfo().getChannel();
        String adId=getAdInfo().getAdId();
        // A null ad id becomes an empty string so the queue is never constructed with null.
        adId=adId==null?"":adId;
        //noinspection unchecked
        adLoader = new CachedRequestQueue(adName,3, adId);
    }

    @Override
    public void showInterstitial(@NonNull InterstitialAd.InterstitialListener listener) {
        adLoader.enqueue(InterstitialAdapter.this,listener);
    }

    /**
     * Each call builds a new ATInterstitial for the configured ad id and starts a load. The
     * outcome arrives asynchronously through the listener below, which acts only on load success
     * or failure; its display callbacks stay empty because deliver replaces the listener before
     * showing.
     */
    @Override
    public void execute(CachedRequestQueue.RequestCallback<ATInterstitial> callback) {
        interstitial = new ATInterstitial(getActivity(), getAdInfo().getAdId());
        interstitial.setAdListener(new ATInterstitialExListener(){
            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onInterstitialAdLoaded() {
                AdUtils.Logger.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A loaded event alone is not enough: the ad must also report isAdReady, otherwise
                // the callback gets error 12300 instead of the ad. On success the ad id is passed
                // along with the instance.
                if (interstitial!=null&&interstitial.isAdReady()) {
                    if (callback!=null){
                        callback.onResult(getAdInfo().getAdId(),interstitial);
                    }
                }else {
                    if (callback!=null){
                        callback.error(12300,StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                if (callback!=null){
                    // The message embeds the SDK error code and full error info; nothing is
                    // reported if the callback is null.
                    String errorMsg=String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),adError.getCode(),adError.getFullErrorInfo());
                    callback.error(12300,errorMsg);
                }
            }
        });
        // The load starts only after the listener is attached, so neither outcome can be missed.
        interstitial.load();
    }

    @Override
    public void handleSplash(@NonNull ResultCallback resultCallback) {
        // Same queue as showInterstitial, but through its callback entry point with a
        // ResultCallback instead of an InterstitialListener.
        adLoader.enqueueCallback(this, resultCallback);
    }

    @Override
    public void deliver(ATInterstitial interstitial, InterstitialAd.InterstitialListener listener) {
        // An ad that is null or no longer ready becomes an error for the listener instead of being
        // shown.
        if (interstitial==null||!interstitial.isAdReady()){
            deliverError(12300,StringDecoder.decode(new byte[]{}, new byte[]{}),listener);
            return;
        }
        // The listener must be replaced before show so display callbacks reach the reporting and
        // forwarding in createListener.
        interstitial.setAdListener(createListener(listener));
        interstitial.show(getActivity());
    }

    // Fills the report with the platform, placement and eCPM of the given ad.
    private void reportEcpm(ATAdInfo testTopAdInfo) {
        if (testTopAdInfo==null){
            return;
        }
        if (reportBuilder!=null){
            // Fields are filled only when the builder's platform equals the decoded value; a null
            // ad info or null builder leaves the report unchanged. The platform is overwritten
            // only when the network firm id maps to a non-empty name.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(reportBuilder.getPlatform())){
                String platformName=AdUtils.AppUtils.getNameForCode(testTopAdInfo.getNetworkFirmId());
                if (!AdUtils.AppUtils.isNullOrEmpty(platformName)){
                    reportBuilder.platform(platformName);
                }
                String ecpm=String.valueOf(testTopAdInfo.getEcpm());
                reportBuilder.codeId(testTopAdInfo.getNetworkPlacementId()).ecpm(ecpm).extValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void deliverError(int code, String msg, InterstitialAd.InterstitialListener listener) {
        // The failure is recorded in the report before notifying; the listener may be null and is
        // always given code 12300.
        reportSimple(reportBuilder,StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}),msg);
        if (listener!=null) {
            listener.onError(12300, msg);
        }
    }

    private ATInterstitialExListener createListener(InterstitialAd.InterstitialListener listener) {
        return new ATInterstitialExListener() {
            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                // reportEcpm runs first so the click report carries the network, placement and
                // eCPM of the clicked ad.
                reportEcpm(atAdInfo);
                reportSimple(reportBuilder, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),"");
                if (listener!=null){
                    listener.onAdClicked();
                }
                String showId = atAdInfo.getShowId();
                String adFirmName = AdUtils.AppUtils.getNameForCode(atAdInfo.getNetworkFirmId());
                // The tracking point comes from resolveRequestId using the mapped network name and
                // this show's id.
                String point = resolveRequestId(adFirmName, showId);
                AdTracker.instance().trackClick(point, 2, adFirmName);
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                String showId=atAdInfo.getShowId();
                String ecpm = String.valueOf(atAdInfo.getEcpm());
                String adFirmName = AdUtils.AppUtils.getNameForCode(atAdInfo.getNetworkFirmId());
                // The report is filled before reportAction so the show event includes the eCPM;
                // the caller's listener is notified only after tracking and reporting.
                reportEcpm(atAdInfo);
                String point = resolveRequestId(adFirmName, showId);
                AdTracker.instance().trackShow(point,2,ecpm,adFirmName);
                reportAction(reportBuilder,StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}),"",point);

                if (listener!=null){
                    listener.onAdShow();
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                // Closing only notifies the listener; nothing is reported.
                if (listener!=null){
                    listener.onDismiss();
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // A playback error goes through deliverError, so it is reported and reaches the
                // caller as onError with code 12300.
                String error=String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),adError.getCode(),adError.getFullErrorInfo());
                deliverError(12300,error,listener);
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {

            }

            @Override
            public void onInterstitialAdLoaded() {

            }
        };
    }

}
