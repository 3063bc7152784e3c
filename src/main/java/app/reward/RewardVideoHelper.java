package app.reward;

import android.app.Activity;

/**
 * The ad helper's calls under the names the JS bridge uses.
 */
public class RewardVideoHelper extends app.ad.loader.helper.RewardVideoHelper {

    /** Shows an interstitial of this ad type; a cached one is kept per activity when asked. */
    public static void showInterstitial(Activity activity, int type, String params, boolean cache) {
        showDialog(activity, cache ? getTag() : null, type, params, null);
    }
}
