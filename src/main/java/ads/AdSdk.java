package ads;

import adsdk.AdLoaderFactory;

/** Callback of a reward video loaded through the ad layer; getFeature gives the ad loaders. */
public interface AdSdk extends RewardCallback2 {
    void onVideoShow();

    void onResponse(boolean success, String msg);

    void onVideoSkip();

    static AdLoaderFactory getFeature() {
        return adsdk.AdSdk.getFeature();
    }
}
