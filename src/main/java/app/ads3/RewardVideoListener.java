/*
 * Callback for loading a rewarded video ad; it receives either the loaded ad or an error code and
 * message.
 */
package app.ads3;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 激励广告
 */

public interface RewardVideoListener extends BaseListener {

    void onRewardVideoAdLoad(TTRewardVideoAd ad);

    void onError(int i, String s);
}
