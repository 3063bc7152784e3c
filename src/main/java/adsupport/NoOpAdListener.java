package adsupport;

import ads.util.AdListeners;

/** A splash/interstitial-style ad listener for ads whose outcome the caller ignores. */
public final class NoOpAdListener implements AdListeners.SplashListener {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    private NoOpAdListener() {
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClicked() {
    }
}
