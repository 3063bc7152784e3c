package app.ads6;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ad.config.AdInfo2;
import ad.config.AdRequestParams;
import ad.error.AdErrorCode;
import adsdk.SplashAd;

/**
 * Adapter of an ad network channel the server config can name but whose SDK is not part of this
 * build: it has no ad to give and reports the load error to its listener.
 */
public class SplashAdAdapter4 extends BaseAdPresenter implements SplashAd {
    public SplashAdAdapter4(AdRequestParams params, AdInfo2 adInfo, Activity activity) {
        super(params, adInfo, activity, false);
    }

    @Override
    public void destroy() {
    }

    @Override
    public void loadSplash(ViewGroup parent, @NonNull SplashListener listener) {
        showSplash(parent, listener, false);
    }

    @Override
    public void showSplash(ViewGroup parent, @NonNull SplashListener listener, boolean allowSkip) {
        AdErrorCode error = AdErrorCode.SPLASH_LOAD_ERROR;
        listener.onError(error.getErrorCode(), error.getMessage());
    }
}
