/*
 * Declares an ad loader that callers query by ad type for state flags and drive through request
 * methods. Each request method returns the loader, so calls can chain, and reports its outcome
 * through LoadCallback's onError or onSuccess.
 */
package adsdk;

public interface AdLoader {
    ad.config.AdResult findError(int type, String adCode);

    boolean hasAd(String adType);

    boolean isBlocked(String adType);

    boolean isCached(String adType);

    boolean isExpired(String adType);

    boolean isLoaded(String adType);

    boolean isPaused(String adType);

    boolean isReady(String adType);

    /** A request for this ad type is still running. */
    default boolean isLoading(String adType) {
        // Implementations that do not override this report false, so a running request looks the
        // same as an idle one.
        return false;
    }

    AdLoader preloadAd(String adCode, LoadCallback adLoadCallback);

    AdLoader requestAd(String adCode, LoadCallback adLoadCallback);

    AdLoader requestAdWithFlag(String adCode, boolean showFlag, LoadCallback adLoadCallback);

    AdLoader requestInterstitial(String adType, LoadCallback adLoadCallback);

    AdLoader requestNative(String adCode, LoadCallback adLoadCallback);

    AdLoader requestReward(String adType, LoadCallback adLoadCallback);

    AdLoader requestSplash(String adType, LoadCallback adLoadCallback);

    AdLoader showAd(String adCode, LoadCallback adLoadCallback);

    public interface LoadCallback {
        void onError(int code, String msg);

        void onSuccess();
    }
}
