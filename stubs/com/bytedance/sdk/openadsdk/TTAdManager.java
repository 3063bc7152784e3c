/* Stand-in for the Pangle (CSJ) ad SDK with its GroMore mediation, which no public registry serves: no ads; every load reports "no fill". */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}
