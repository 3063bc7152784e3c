/*
 * Stand-in for the ad SDK's interstitial entry point. No ad network is built in, so show() loads
 * nothing and shows nothing (no fill).
 */
package adsdk;

import adtype.AdShowType;

public class AdSdkHolder {
    private static final AdSdkHolder INSTANCE = new AdSdkHolder();

    public static AdSdkHolder getInstance() {
        return INSTANCE;
    }

    public void show(Object adDialog, AdShowType showType) {
        // no fill
    }
}
