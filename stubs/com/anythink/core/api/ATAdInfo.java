/* Stand-in for the AnyThink (TopOn) ad SDK, which no public registry serves: no ads; every load reports "no fill". */
package com.anythink.core.api;

public class ATAdInfo {
    public double getEcpm() {
        return 0;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return "";
    }

    public String getShowId() {
        return "";
    }
}
