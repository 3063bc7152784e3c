/* Stand-in for the GroMore mediation of the Pangle (CSJ) ad SDK, which no public registry serves: custom networks are never loaded; the calls back into mediation do nothing. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

import java.util.Map;

public abstract class MediationCustomRewardVideoLoader {
    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    public void receiveBidResult(boolean isWin, double winPrice, int lossReason, Map<String, Object> extra) {
    }

    public abstract void showAd(Activity activity);

    public void onDestroy() {
    }

    public final void callLoadFail(int code, String message) {
    }

    public final void callLoadSuccess(double price) {
    }

    public final void callRewardVideoAdShow() {
    }

    public final void callRewardVideoAdClick() {
    }

    public final void callRewardVideoComplete() {
    }

    public final void callRewardVideoAdClosed() {
    }

    public final void callRewardVideoRewardVerify(MediationRewardItem item) {
    }
}
