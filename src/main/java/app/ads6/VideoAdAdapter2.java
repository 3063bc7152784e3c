package app.ads6;

import android.app.Activity;

import ad.config.AdInfo2;
import ad.config.AdRequestParams;
import ad.error.AdErrorCode;
import adsdk.VideoAd;

/**
 * Adapter of an ad network channel the server config can name but whose SDK is not part of this
 * build: it has no ad to give and reports the load error to its listener.
 */
public class VideoAdAdapter2 extends BaseAdPresenter implements VideoAd {
    public VideoAdAdapter2(AdRequestParams params, AdInfo2 adInfo, Activity activity) {
        super(params, adInfo, activity, false);
    }

    @Override
    public void loadVideoAd(VideoListener listener, boolean autoPlay) {
        showVideoAd(listener);
    }

    @Override
    public void showVideoAd(VideoListener listener) {
        AdErrorCode error = AdErrorCode.INTERACTION_LOAD_ERROR;
        listener.onError(error.getErrorCode(), error.getMessage());
    }
}
