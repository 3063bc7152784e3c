/* Stand-in for the Pangle (CSJ) ad SDK with its GroMore mediation, which no public registry serves: no ads; every load reports "no fill". */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    void showDislikeDialog();

    void setDislikeInteractionCallback(DislikeInteractionCallback callback);

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
