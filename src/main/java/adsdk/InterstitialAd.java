/*
 * Declares an interstitial ad shown through a non-null InterstitialListener, whose click, show,
 * dismiss and error callbacks are each annotated to run on the main thread.
 */
package adsdk;

public interface InterstitialAd {
    void showInterstitial(@androidx.annotation.NonNull InterstitialListener listener);

    public interface InterstitialListener {
        @androidx.annotation.MainThread
        void onAdClicked();

        @androidx.annotation.MainThread
        void onAdShow();

        @androidx.annotation.MainThread
        void onDismiss();

        @androidx.annotation.MainThread
        void onError(int code, String message);
    }
}
