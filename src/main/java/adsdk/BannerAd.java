/*
 * Declares a banner ad that loads or shows into a caller's ViewGroup. It reports clicks, display
 * and errors through a non-null BannerListener whose callbacks are marked for the main thread.
 */
package adsdk;

import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public interface BannerAd {
    void dispose();

    void loadBanner(ViewGroup container, @NonNull BannerListener listener);

    void showBanner(ViewGroup container, @NonNull BannerListener listener, boolean optional);

    public interface BannerListener {
        @MainThread
        void onAdClicked();

        @MainThread
        void onAdShow();

        @MainThread
        void onError(int code, String message);
    }
}
