package ads;

import ads.util.AdListeners;

/**
 * Listener of a banner / feed / native ad; override the events needed.
 */
public class AdListener implements AdListeners.SplashListener, adsdk.BannerAd.BannerListener {

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClicked() {
    }

    public void onDismiss() {
    }
}
