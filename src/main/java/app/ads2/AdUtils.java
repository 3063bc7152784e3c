/*
 * Each method forwards straight to one static RewardAdHelper method with the same activity and
 * placement id and returns its result unchanged. No state is kept here, so the answers depend only
 * on RewardAdHelper.
 */
package app.ads2;

import android.app.Activity;

/**
 * RewardAdHelper under the names the ad callers use. Each load call has the state check of the
 * same kind in RewardAdHelper: requestAd/isFailed, showAdSafely/isBusy, playAd/isPending,
 * prefetchAd/isReady, loadAd/isCached, fetchAdFor/isShowing.
 */
public class AdUtils extends RewardAdHelper {

    public static void fetchAd(Activity activity, String placementId) {
        fetchAdFor(activity, placementId);
    }

    /**
     * Forwards to showAdSafely, whose paired state check in the pairing above is isBusy.
     */
    public static void preloadAdFor(Activity activity, String placementId) {
        showAdSafely(activity, placementId);
    }

    /**
     * isLoaded and isPreloadedAdCached both answer with isBusy, so they behave identically.
     */
    public static boolean isLoaded(Activity activity, String placementId) {
        return isBusy(activity, placementId);
    }

    /**
     * Forwards to isFailed, the check the pairing ties to requestAd.
     */
    public static boolean isRequestedAdCached(Activity activity, String placementId) {
        return isFailed(activity, placementId);
    }

    public static boolean isLoadedAdCached(Activity activity, String placementId) {
        return isCached(activity, placementId);
    }

    /**
     * Forwards to isReady, the check paired with prefetchAd.
     */
    public static boolean isPrefetchedAdCached(Activity activity, String placementId) {
        return isReady(activity, placementId);
    }

    public static boolean isPlayAdCached(Activity activity, String placementId) {
        return isPending(activity, placementId);
    }

    public static boolean isFetchedAdCached(Activity activity, String placementId) {
        return isShowing(activity, placementId);
    }

    public static boolean isPreloadedAdCached(Activity activity, String placementId) {
        return isBusy(activity, placementId);
    }
}
