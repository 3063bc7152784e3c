package ads;

import ads.util.AdListeners;

/** Listener types of the ad requests that the screens hand to the ad service. */
public class AdLoader2 {

    /** A popup/banner ad whose listener only needs to hear when it shows or hides. */
    public abstract static class BannerListener implements AdListeners.BannerListener {
        @Override
        public void onSkip() {
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onError(int errorCode, String msg) {
        }

        @Override
        public void onResponse(boolean filled, String msg) {
        }

        @Override
        public void onAdClicked() {
        }
    }

    /** An interstitial ad; only onVisibilityChanged must be handled. */
    public abstract static class InteractionAdListener extends BannerListener {
    }

    /** A function's gate video: only the final result (onResponse) must be handled. */
    public abstract static class AdLoadCallback implements AdListeners.VideoListener {
    }
}
