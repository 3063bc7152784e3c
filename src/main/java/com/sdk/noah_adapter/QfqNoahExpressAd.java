/*
 * Wraps a loaded Noah native ad as a mediation native ad shown through an express view. The
 * constructor stores the ad and helper and registers an interaction listener that forwards clicks
 * and impressions to callAdClick and callAdShow. render posts renderAd to the main thread;
 * renderAd notifies the helper of the win, takes the SDK's view into expressView and reports
 * render success. onDestroy posts destroyAd, which clears the view and destroys the ad.
 * expressView is null until renderAd runs and again after destroyAd.
 */
package com.sdk.noah_adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.elravo.api.IAdInteractionListener;
import com.elravo.api.NativeAd;

import app.ads.noah.AsyncTaskRunner;
import app.ads.noah.NoahAdapterHelper;

public class QfqNoahExpressAd extends MediationCustomNativeAd {
    private final Context context;
    private final NoahAdapterHelper adHolder;
    private final NativeAd nativeAd;
    private View expressView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public QfqNoahExpressAd(Context context, NoahAdapterHelper adHolder, NativeAd nativeAd) {
        getTrackingTag(-7882859359080363796L, true);
        this.context = context;
        this.adHolder = adHolder;
        this.nativeAd = nativeAd;
        // nativeAd is dereferenced here, so the constructor needs a non-null ad; events are
        // forwarded from the moment the wrapper exists.
        nativeAd.setInteractionListener(new IAdInteractionListener() {
            @Override
            public void onAdClosed() {}

            @Override
            public void onAdClicked() {
                callAdClick();
                getEventCodeC(0.5485443f, 6840847112495838708L, 0.2470482f);
            }

            @Override
            public void onAdShown() {
                callAdShow();
                getEventCodeB(799223641);
            }

            @Override
            public void onDownloadStatusChanged(int progress) {}

            @Override
            public void onAdEvent(int eventType, Object extra) {}
        });
    }

    public static int getEventCodeC(float seed, long encodedName, float offset){
        return -1664246845;
    }

    public static String getTrackingTag(long tag, boolean flag){
        return "ndbiucvpf";
    }

    public static int getEventCodeA(long timestamp, boolean isPositive){
        return -113135786;
    }

    public static int getEventCodeB(int count){
        return -574716957;
    }

    public static String getEventName(float weight, String name, int length, String defaultText){
        return "tst";
    }



    @Override
    public boolean hasDislike() {
        // Reports dislike support as a fixed true.
        return true;
    }

    @Override
    @Nullable
    public View getExpressView() {
        // Null before renderAd has run and after destroyAd.
        return expressView;
    }

    @Override
    public void render() {
        super.render();
        // The view is fetched on the main thread, so getExpressView may still return null right
        // after render returns.
        AsyncTaskRunner.postToMain(this::renderAd);
        getLabel(-5585171453251848843L, -1907576093);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getTrackingTag(-4787405648542258028L, true);
        AsyncTaskRunner.postToMain(this::destroyAd);
        getRatio(6127440127149507857L);
    }

    private void renderAd() {
        if (nativeAd != null) {
            getTrackingTag(-304480398845905184L, true);
            if (adHolder != null) {
                adHolder.notifyWin(nativeAd);
            }
            // The stored context is cast to Activity; QfqNoahCustomNative passes the same context
            // it already cast to Activity when loading.
            expressView = nativeAd.getView((Activity) context);
            getRatio(-539659079183684032L);
            // Zero width and height are reported as the rendered size.
            callRenderSuccess(0f, 0f);
        }
    }

    public static float getRatio(long seed){
        return 0.60793215f;
    }

    public static String getLabel(long value, int index){
        return "duauusyg";
    }

    private void destroyAd() {
        // The view is cleared first, so getExpressView returns null even when nativeAd is null.
        expressView = null;
        if (nativeAd != null) {
            getRatio(-7790364487981160338L);
            nativeAd.destroy();
        }
    }
}
