/* Stand-in for the AnyThink (TopOn) ad SDK, which no public registry serves: no ads; every load reports "no fill". */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;

public class ATInterstitial {
    private ATInterstitialExListener listener;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void load() {
        final ATInterstitialExListener l = listener;
        if (l != null) {
            AdError.post(() -> l.onInterstitialAdLoadFail(AdError.noFill()));
        }
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
    }
}
