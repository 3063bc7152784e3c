/* Stand-in for the Pangle (CSJ) ad SDK with its GroMore mediation, which no public registry serves: no ads; every load reports "no fill". */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeAd {
    String getButtonText();

    int getInteractionType();

    com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager getMediationManager();

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
