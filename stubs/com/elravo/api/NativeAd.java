/* Stand-in for the Noah ad network SDK, which no public registry serves: no ads; every load reports an error. */
package com.elravo.api;

import android.app.Activity;
import android.view.View;

import java.util.List;

public class NativeAd extends NoahAd {
    public static void getAd(Activity activity, String slotId, AdListener listener) {
        noFill(listener::onAdError);
    }

    public View getView(Activity activity) {
        return null;
    }

    public void setInteractionListener(IAdInteractionListener listener) {
    }

    public interface AdListener {
        void onAdLoaded(NativeAd ad);

        void onAdLoaded(List<NativeAd> ads);

        void onAdError(AdError error);

        void onAdEvent(NativeAd ad, int eventType, Object args);

        void onAdClicked(NativeAd ad);

        void onAdShown(NativeAd ad);

        void onAdClosed(NativeAd ad);

        void onDownloadStatusChanged(NativeAd ad, int percent);
    }
}
