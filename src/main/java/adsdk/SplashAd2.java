/*
 * Splash ad contract in which setListener requires a non-null listener, and show takes a listener
 * together with a force flag. Every callback (ready, show, click, skip and error) is annotated to
 * run on the main thread.
 */
package adsdk;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public interface SplashAd2 {
    void setListener(@NonNull SplashAdListener listener);

    void show(SplashAdListener listener, boolean force);

    interface SplashAdListener {
        @MainThread
        void onAdShow(String adId);

        @MainThread
        void onAdClicked();

        @MainThread
        void onSkip();

        @MainThread
        void onAdReady(String adId);

        @MainThread
        void onError(int e, String msg);
    }
}
