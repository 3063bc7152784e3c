package quaravio.bbj3.xhmg7.lsonshi3;

import android.app.Activity;
import android.view.ViewGroup;

import adsdk.InterstitialAd;
import ads.AdListener;
import ads.RewardCallback;
import ads.RewardCallback2;
import ads.VideoAdCallback;
import app.ad.loader.helper.RewardVideoHelper;

/**
 * The ad calls of the QFQ loader, the feed views and the user centre, on the ad helper
 * (RewardVideoHelper) under the names they use.
 */
public class AdManager2 extends RewardVideoHelper {

    /** An interstitial of this type and code; useAppHost shows it through the app's host. */
    public static void showInteraction(Activity activity, int interactionType, String adCode, boolean useAppHost,
                                       InterstitialAd.InterstitialListener listener) {
        loadInteractionByCode(activity, interactionType, adCode, useAppHost, listener);
    }

    /** A native (banner-style) ad of this code in the container. */
    public static void loadNativeAd(Activity activity, ViewGroup container, String adCode, AdListener listener) {
        loadBannerByCode(activity, container, adCode, listener);
    }

    /** A video of this type; the callback hears when it shows and how it ends. */
    public static void loadVideoByType(Activity activity, int adType, String adCode, VideoAdCallback callback) {
        loadVideoByType(activity, adType, adCode, new RewardCallback() {
            @Override
            public void onVideoShow(String adUuid) {
                callback.onVideoShow();
            }

            @Override
            public void onResponse(boolean success, String errorMsg) {
                callback.onResponse(success, errorMsg);
            }

            @Override
            public void onVideoSkip() {
            }
        });
    }

    /** A reward video behind the host dialog with two options. */
    public static void sendAdReport(Activity activity, int adId, String adCode, String firstOption,
                                    String secondOption, RewardCallback2 callback) {
        showHostDialogWithOptions(activity, adId, adCode, firstOption, secondOption, callback);
    }

    /** A reward video behind the host dialog with extra text. */
    public static void loadAdWithInfo(Activity activity, int adId, String adCode, String extraText, int extraValue,
                                      String extraLabel, RewardCallback2 callback) {
        showHostDialogWithExtra(activity, adId, adCode, extraText, extraValue, extraLabel, callback);
    }
}
