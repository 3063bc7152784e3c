/* Stand-in for the Noah ad network SDK, which no public registry serves: no ads; every load reports an error. */
package com.elravo.api;

import android.content.Context;

public class RewardedVideoAd extends NoahAd {
    public static void getAd(Context context, String slotId, AdListener listener) {
        noFill(listener::onAdError);
    }

    public void show() {
    }

    public interface AdListener {
        void onAdLoaded(RewardedVideoAd ad);

        void onAdError(AdError error);

        void onAdShown(RewardedVideoAd ad);

        void onAdClicked(RewardedVideoAd ad);

        void onVideoStart(RewardedVideoAd ad);

        void onVideoEnd(RewardedVideoAd ad);

        void onAdClosed(RewardedVideoAd ad);

        void onRewarded(RewardedVideoAd ad);
    }
}
