package ads.callback;

import ads.util.AdListeners;

/**
 * Stand-in for the ad SDK's shared ad-event listener; it reacts to no event.
 */
public final class AdEventListener implements AdListeners.BannerListener {
    public static final AdEventListener INSTANCE = new AdEventListener();

    private AdEventListener() {
    }

    public void onSkip() {
    }

    public void onVisibilityChanged(boolean isShow) {
    }

    public void onAdShow() {
    }

    public void onError(int errorCode, String errorMsg) {
    }

    public void onResponse(boolean b, String msg) {
    }

    public void onAdClicked() {
    }
}
