/* Stand-in for the GroMore mediation of the Pangle (CSJ) ad SDK, which no public registry serves: custom networks are never loaded; the calls back into mediation do nothing. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.List;
import java.util.Map;

public abstract class MediationCustomNativeLoader {
    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    public void receiveBidResult(boolean isWin, double winPrice, int lossReason, Map<String, Object> extra) {
    }

    public boolean isNativeAd() {
        return false;
    }

    public final void callLoadFail(int code, String message) {
    }

    public final void callLoadSuccess(List<? extends MediationCustomNativeAd> ads) {
    }
}
