/* Stand-in for the Pangle (CSJ) ad SDK with its GroMore mediation, which no public registry serves: no ads; every load reports "no fill". */
package com.bytedance.sdk.openadsdk;

public interface TTNativeAd {
    String getButtonText();

    int getInteractionType();

    com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager getMediationManager();

    interface AdInteractionListener {
    }
}
