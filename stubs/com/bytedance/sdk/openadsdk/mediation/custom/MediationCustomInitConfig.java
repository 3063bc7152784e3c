/* Stand-in for the GroMore mediation of the Pangle (CSJ) ad SDK, which no public registry serves: custom networks are never loaded; the calls back into mediation do nothing. */
package com.bytedance.sdk.openadsdk.mediation.custom;

public interface MediationCustomInitConfig {
    String getADNName();

    String getAppId();
}
