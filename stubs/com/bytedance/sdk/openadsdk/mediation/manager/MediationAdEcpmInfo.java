/* Stand-in for the Pangle (CSJ) ad SDK with its GroMore mediation, which no public registry serves: no ads; every load reports "no fill". */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    public String getSdkName() {
        return null;
    }

    public String getCustomSdkName() {
        return null;
    }

    public String getSlotId() {
        return null;
    }

    public String getEcpm() {
        return null;
    }

    public String getRequestId() {
        return null;
    }

    public int getReqBiddingType() {
        return 0;
    }
}
