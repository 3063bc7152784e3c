package app.ads6;

import android.app.Activity;
import android.view.ViewGroup;

import ad.config.AdInfo2;
import ad.config.AdRequestParams;
import ad.error.AdErrorCode;
import adsdk.FeedAd;

/**
 * Adapter of an ad network channel the server config can name but whose SDK is not part of this
 * build: it has no ad to give and reports the load error to its listener.
 */
public class FeedAdAdapter extends BaseAdPresenter implements FeedAd {
    public FeedAdAdapter(AdRequestParams params, AdInfo2 adInfo, Activity activity) {
        super(params, adInfo, activity, false);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void showIn(ViewGroup host, FeedAdListener listener) {
        AdErrorCode error = AdErrorCode.FEED_LOAD_ERROR;
        listener.onError(error.getErrorCode(), error.getMessage());
    }
}
