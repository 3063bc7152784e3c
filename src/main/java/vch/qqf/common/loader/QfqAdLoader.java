/*
 * The contract the host implements for every ad format the SDK requests. Two call styles coexist:
 * older methods take the activity, ids and codes as separate arguments, with per-format callback
 * interfaces nested here; newer methods take one AdConfig and report through IAdCallback. Loaders
 * receive callbacks only through these parameters and keep them for later invocation.
 */
package vch.qqf.common.loader;

import android.app.Activity;
import android.view.ViewGroup;

import vch.qqf.common.ad.AdConfig;
import vch.qqf.common.ad.listen.IAdCallback;

/**
 * 宿主提供的广告加载实现。
 */
public interface QfqAdLoader {

    void cacheAd(Activity activity, int adType, String adCode);

    void cacheMixVideo(Activity activity, String extAdCode, String adCode);

    boolean isAdCached(Activity activity, int adType, String adCode);

    /**
     * Three feed overloads: without a callback, with one, and with an extra adType.
     */
    void loadFeed(Activity activity, ViewGroup parent, String adCode);

    void loadFeed(Activity activity, ViewGroup parent, String adCode, QfqFeedCallback callback);

    void loadFeed(Activity activity, ViewGroup parent, int adType, String adCode, QfqFeedCallback callback);

    void loadNativeFeed(Activity activity, int adType, ViewGroup container, String adCode, QfqFeedCallback callback);

    void loadNativeFeed(Activity activity, int adType, ViewGroup container, int type, int platform, String adCode, QfqFeedCallback callback);

    void loadMobadCpuAd(Activity activity, ViewGroup container, String adCode, QfqCpuAdCallback callback);

    void loadSplash(Activity activity, ViewGroup parent, String adCode, QfqSplashGoCallback callback);

    void loadInteraction(Activity activity, int adId, String adCode, QfqInteractionCallback callback);

    void loadInteractionFullAd(AdConfig config, IAdCallback.IInteractionAdCallback listener);

    void loadVideo(Activity activity, int adId, String adCode, QfqVideoCallback callback);

    /**
     * Same inputs as the QfqVideoCallback overload, but the callback also receives onAdShow.
     */
    void loadVideo(Activity activity, int adId, String adCode, QfqVideoCallback2 callback);

    void loadVideo(AdConfig config, IAdCallback.IVideoCallback callback);

    void loadVideoWithDialog(Activity activity, int adId, String adCode, String text1, String text2, QfqVideoCallback callback);

    void loadVideoWithDialog(Activity activity, int adId, String adCode, String attachContainer, int number, String name, QfqVideoCallback callback);

    void loadVideoWithDialog(AdConfig config, IAdCallback.IVideoCallback callback);

    void loadFullscreenVideo(AdConfig config, IAdCallback.IVideoCallback callback);

    void loadRewardedVideo(AdConfig config, IAdCallback.IVideoCallback callback);

    void loadMixVideo(AdConfig config, IAdCallback.IVideoCallback callback);

    interface QfqVideoCallback {
        void onFinish(boolean isFinish);
    }

    interface QfqVideoCallback2 {
        void onAdShow();

        void onFinish(boolean isFinish);
    }

    interface QfqInteractionCallback {
        void onAdShow();

        void onFinish();
    }

    /**
     * QfqCpuAdCallback declares the same two methods but is a separate type, so one cannot be
     * passed where the other is expected.
     */
    interface QfqFeedCallback {
        void onAdShow();

        void onAdError(int code, String message);
    }

    /**
     * Implementers must provide both onAdShow() and onAdShow(T). loadNativeFeed takes a plain
     * QfqFeedCallback, so a loader reaches these extra methods only by checking the callback's
     * runtime type.
     */
    interface QfqNativeFeedCallback extends QfqFeedCallback {
        <T> void onAdShow(T data);

        void onDislike();
    }

    interface QfqCpuAdCallback {
        void onAdShow();

        void onAdError(int code, String message);
    }

    /**
     * onAdShow reports both the requested code and the shown ad's id; onClose and onError are
     * separate outcomes.
     */
    interface QfqSplashGoCallback {
        void onAdShow(String adCode, String adId);

        void onClick();

        void onClose();

        void onError();
    }
}
