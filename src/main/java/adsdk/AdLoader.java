package adsdk;

public interface AdLoader {
    ad.config.AdResult findError(int i, String str);

    boolean hasAd(String adType);

    boolean isBlocked(String adType);

    boolean isCached(String adType);

    boolean isExpired(String adType);

    boolean isLoaded(String adType);

    boolean isPaused(String adType);

    boolean isReady(String adType);

    /** A request for this ad type is still running. */
    default boolean isLoading(String adType) {
        return false;
    }

    AdLoader preloadAd(String str, LoadCallback adLoadCallback);

    AdLoader requestAd(String str, LoadCallback adLoadCallback);

    AdLoader requestAdWithFlag(String str, boolean z, LoadCallback adLoadCallback);

    AdLoader requestInterstitial(String adType, LoadCallback adLoadCallback);

    AdLoader requestNative(String str, LoadCallback adLoadCallback);

    AdLoader requestReward(String adType, LoadCallback adLoadCallback);

    AdLoader requestSplash(String adType, LoadCallback adLoadCallback);

    AdLoader showAd(String str, LoadCallback adLoadCallback);

    public interface LoadCallback {
        void onError(int i, String str);

        void onSuccess();
    }
}
