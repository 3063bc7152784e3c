/* Stand-in for the GroMore mediation of the Pangle (CSJ) ad SDK, which no public registry serves: custom networks are never loaded; the calls back into mediation do nothing. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public abstract class MediationCustomInitLoader {
    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> extra);

    public abstract String getNetworkSdkVersion();

    public final void callInitSuccess() {
    }
}
