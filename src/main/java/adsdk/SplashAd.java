/*
 * Declares a splash ad loaded or shown into a parent ViewGroup with a non-null SplashListener;
 * showSplash also takes an allowSkip flag. The click, close, show and error callbacks are marked
 * for the main thread, onSkip and onTimeout are not, and destroy ends the ad.
 */
package adsdk;

import android.view.ViewGroup;

public interface SplashAd {
    void destroy();

    void loadSplash(ViewGroup parent, @androidx.annotation.NonNull SplashListener listener);

    void showSplash(ViewGroup parent, @androidx.annotation.NonNull SplashListener listener, boolean allowSkip);

    public interface SplashListener {
        @androidx.annotation.MainThread
        void onAdClicked();

        @androidx.annotation.MainThread
        void onAdClose();

        @androidx.annotation.MainThread
        void onAdShow(String adType, String adEntity);

        @androidx.annotation.MainThread
        void onError(int errorCode, String errorMsg);

        void onSkip();

        void onTimeout();
    }
}
