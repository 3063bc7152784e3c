package app.ads6;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;

import java.util.List;

import ad.config.AdInfo2;
import ad.config.AdRequestParams;
import ad.error.AdErrorCode;
import adsdk.NativeAd2;

/**
 * Adapter of an ad network channel the server config can name but whose SDK is not part of this
 * build: it has no ad to give and reports the load error to its listener.
 */
public class NativeAdAdapter2 extends BaseAdPresenter implements NativeAd2 {
    public NativeAdAdapter2(AdRequestParams params, AdInfo2 adInfo, Activity activity) {
        super(params, adInfo, activity, false);
    }

    @Override
    public void destroyNative() {
    }

    @Override
    public void loadNative(NativeListener listener) {
        AdErrorCode error = AdErrorCode.FEED_LOAD_ERROR;
        listener.onError(error.getErrorCode(), error.getMessage());
    }

    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup videoContainer, List<View> clickViews,
            List<View> creativeViews, List<View> directDownloadViews,
            TTNativeAd.AdInteractionListener interactionListener, IMediationViewBinder viewBinder) {
    }
}
