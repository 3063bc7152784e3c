/*
 * Feed ad shown inside a caller-supplied ViewGroup and released with destroy. Its listener
 * callbacks are all annotated @MainThread, so they are meant to be delivered on the main thread.
 */
package adsdk;

import android.view.ViewGroup;

import androidx.annotation.MainThread;

public interface FeedAd {
    void destroy();

    void showIn(ViewGroup host, FeedAdListener listener);

    interface FeedAdListener {
        @MainThread
        void onAdShow();

        @MainThread
        void onAdClicked();

        @MainThread
        void onAdClose();

        @MainThread
        void onError(int code, String msg);

        @MainThread
        void onAdDismissed();
    }
}
