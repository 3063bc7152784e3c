/* Stand-in for the Pangle (CSJ) ad SDK with its GroMore mediation, which no public registry serves: no ads; every load reports "no fill". */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;

public interface TTFeedAd extends TTNativeAd {
    void destroy();

    View getAdView();

    String getDescription();

    TTAdDislike getDislikeDialog(Activity activity);

    TTImage getIcon();

    List<TTImage> getImageList();

    int getImageMode();

    String getSource();

    String getTitle();

    void render();

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setExpressRenderListener(MediationExpressRenderListener listener);

    MediationNativeManager getMediationManager();
}
