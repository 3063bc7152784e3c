/*
 * Declares a native ad that loads through a NativeListener and binds the caller's container and
 * view lists for interaction. registerViewForInteraction also takes a TTNativeAd interaction
 * listener and an IMediationViewBinder. onAdShow is generic, so each implementation picks the type
 * of ad info it hands back, and destroyNative ends the ad.
 */
package adsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;

import java.util.List;

public interface NativeAd2 {
    void destroyNative();

    void loadNative(NativeListener listener);

    void registerViewForInteraction(Activity activity, ViewGroup videoContainer, List<View> paramList2, List<View> paramList3, List<View> paramList4, TTNativeAd.AdInteractionListener paramAdInteractionListener, IMediationViewBinder paramIMediationViewBinder);

    public interface NativeListener {
        @androidx.annotation.MainThread
        void onAdClicked();

        @androidx.annotation.MainThread
        <T> void onAdShow(T adInfo);

        @androidx.annotation.MainThread
        void onError(int bidErrorCode, String loadCode);
    }
}
