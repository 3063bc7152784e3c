/*
 * Callback for loading a full-screen video ad; it receives either the loaded ad or an error code
 * and message.
 */
package app.ads3;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 全屏回调
 */
public interface FullScreenVideoListener extends BaseListener {

    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

    void onError(int i, String s);
}
