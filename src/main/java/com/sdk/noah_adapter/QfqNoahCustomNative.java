/*
 * Loads a Noah native ad for the mediation framework and wraps it as a QfqNoahExpressAd carrying a
 * bidding price. load creates a NoahAdapterHelper for the slot and queues requestNativeAd through
 * AsyncTaskRunner. The SDK listener stores the loaded ad and reports success or failure to the
 * loader. When the framework reports a lost bid, handleBidResult runs on the main thread and
 * passes the stored ad to the helper's attachAd. The helper created here is the same instance
 * given to the express ad, which calls notifyWin on it when rendering.
 */
package com.sdk.noah_adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.elravo.api.AdError;
import com.elravo.api.NativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ads.noah.AsyncTaskRunner;
import app.ads.noah.NoahAdapterHelper;

public class QfqNoahCustomNative extends MediationCustomNativeLoader {
    /**
     * Set by onAdLoaded and read by handleBidResult; stays null until a load succeeds.
     */
    private NativeAd nativeAd;
    /**
     * Recreated on each load call from that call's AdSlot.
     */
    private NoahAdapterHelper adHolder;

    public static int logNativeEvent(boolean ignored, double ratioSeed, String label, float weight) {
        return 1881752955;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig customServiceConfig) {
        // Assigned before the request is queued, so the holder exists before any load callback can
        // read it through getAdHolder.
        adHolder = new NoahAdapterHelper(adSlot);
        logNativeEvent(true, 0.01857028238301417, "bokk", 0.84840167f);
        AsyncTaskRunner.execute(() -> requestNativeAd(customServiceConfig, context));
        isReady(0.23759412611834907, -923209839);
    }

    @Override
    public void receiveBidResult(boolean isWin, double winPrice, int lossReason, Map<String, Object> notifyData) {
        super.receiveBidResult(isWin, winPrice, lossReason, notifyData);
        // The superclass is informed first; the ad handling itself is posted to the main thread.
        AsyncTaskRunner.postToMain(() -> handleBidResult(isWin));
        isReady(0.8016814429461059, 423805571);
    }

    private void handleBidResult(boolean isWin) {
        // Only a lost bid reaches attachAd; for a won bid the express ad calls notifyWin when it
        // renders.
        if (!isWin && adHolder != null) {
            logNativeEvent(false, 0.20243608849134698, "litmll", 0.50792354f);
            // nativeAd is still null if the load failed or has not finished, and then nothing is
            // attached.
            if (nativeAd != null) {
                adHolder.attachAd(nativeAd);
            }
        }
        logNativeEvent(true, 0.24019250917871282, "cihf", 0.66701186f);
    }

    private void requestNativeAd(MediationCustomServiceConfig config, Context ctx) {
        String slotId = config.getADNNetworkSlotId();
        // A null or empty slot ID fails the load at once with code -1, without contacting the SDK.
        if (TextUtils.isEmpty(slotId)) {
            isReady(0.11195026776645778, 1315809205);
            callLoadFail(-1, "缺少广告ID");
            return;
        }
        // The context is cast to Activity, so load must receive an Activity context or this throws
        // ClassCastException.
        NativeAd.getAd((Activity) ctx, slotId, new NativeAd.AdListener() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                nativeAd = ad;
                getCodeB();
                List<MediationCustomNativeAd> list = new ArrayList<>();
                // isNativeAd is inherited from the loader; when it is true the load is reported as
                // failed with code -1, while the ad stays stored in nativeAd.
                if (isNativeAd()) {
                    isAccepted(0.8895439574295327, true);
                    callLoadFail(-1, "暂不支持");
                } else {
                    isAccepted(0.7219632149634595, true);
                    MediationCustomNativeAd mad = new QfqNoahExpressAd(
                            ctx,
                            getAdHolder(QfqNoahCustomNative.this), ad);
                    // A negative price is clamped to zero before bidding: -1.5 becomes 0.0, while
                    // 12.3 passes through unchanged.
                    double price = ad.getPrice();
                    if (price < 0) {
                        getCodeB();
                        price = 0f;
                    }
                    mad.setBiddingPrice(price);
                    list.add(mad);
                    shouldReport(-1186057510, 0.273903f, "vrfqld");
                    // Success always carries a single-element list holding the wrapped ad.
                    callLoadSuccess(list);
                }
            }

            @Override
            public void onAdError(AdError error) {
                callLoadFail(error.getErrorCode(), error.getErrorMessage());
                isAccepted(0.48718199139360086, true);
            }

            @Override
            public void onAdEvent(NativeAd ad, int eventType, Object args) {}

            // The list overload reports nothing; only the single-ad overload drives success or
            // failure.
            @Override
            public void onAdLoaded(List<NativeAd> ads) {}

            @Override
            public void onAdClicked(NativeAd ad) {}

            @Override
            public void onAdShown(NativeAd ad) {}

            @Override
            public void onAdClosed(NativeAd ad) {}

            @Override
            public void onDownloadStatusChanged(NativeAd ad, int percent) {}
        });
    }

    /**
     * Static setter that assigns the field on the given instance and returns the same value.
     */
    public static NativeAd setNativeAd(QfqNoahCustomNative self, NativeAd value){
        self.nativeAd = value;
        return value;
    }

    public static long getCodeB(){
        return 8240033198621841864L;
    }

    public static boolean isAccepted(double ratio,boolean flag){
        return true;
    }

    public static boolean shouldReport(int id,float threshold,String channel){
        return false;
    }

    public static boolean isReady(double ratio,int id){
        return true;
    }

    public static int getCodeA(long x,float y,float z,float w){
        return -1417460051;
    }

    public static float getWeight() {
        return 0.04887128f;
    }

    /**
     * Lets the anonymous listener read the helper through the outer instance.
     */
    public static NoahAdapterHelper getAdHolder(QfqNoahCustomNative self){
        return self.adHolder;
    }

    public static String buildCacheKey(long a, int b, float c, float d){
        return "owwq";
    }
}
