package ads;

import ads.util.AdListeners;

/** Listener types of the ad requests that the screens hand to the ad service. */
public class AdLoader2 {

    /** A popup/banner ad that only reports when it shows or hides. */
    public interface BannerListener extends AdListeners.BannerListener {
        void onVisibilityChanged(boolean visible);
    }

    /** An interstitial ad; only onVisibilityChanged must be handled. */
    public abstract static class InteractionAdListener implements BannerListener {
        public void onResponse(boolean filled, String msg) {
        }

        public void onAdClicked() {
        }

        public void onAdShow() {
        }

        public void onSkip() {
        }

        public void onError(int errorCode, String msg) {
        }
    }

    /** A function's gate video: only the final result (onResponse) must be handled. */
    public abstract static class AdLoadCallback implements AdListeners.VideoListener {
        @Override
        public void onVideoShow(String msg) {
        }

        @Override
        public void onVideoSkip() {
        }

        @Override
        public void onRewardVerify() {
        }

        @Override
        public void onAdVideoBarClick() {
        }
    }
}
