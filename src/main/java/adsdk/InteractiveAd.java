/*
 * Interactive ad whose events go to an InteractiveAdListener, which is either set beforehand or
 * passed to show along with a confirmed flag. Closing the ad hands back an AdCodeCache.
 */
package adsdk;

import ad.config.AdCodeCache;

public interface InteractiveAd {
    void setListener(InteractiveAdListener listener);

    void show(InteractiveAdListener listener, boolean confirmed);

    interface InteractiveAdListener {
        void onAdShow(String ad);

        void onClick();

        void onError(int code, String msg);

        void onAdClose(AdCodeCache cache);

        void onSkippedVideo();
    }
}
