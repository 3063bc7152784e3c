/* Stand-in for the GroMore mediation of the Pangle (CSJ) ad SDK, which no public registry serves: custom networks are never loaded; the calls back into mediation do nothing. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.view.View;

public abstract class MediationCustomNativeAd {
    public void setBiddingPrice(double price) {
    }

    public boolean hasDislike() {
        return false;
    }

    public View getExpressView() {
        return null;
    }

    public void render() {
    }

    public void onDestroy() {
    }

    public final void callAdClick() {
    }

    public final void callAdShow() {
    }

    public final void callRenderSuccess(float width, float height) {
    }
}
