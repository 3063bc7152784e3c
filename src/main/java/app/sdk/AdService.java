package app.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ads.util.AdListeners.BannerListener;
import ads.util.AdListeners.InterstitialListener;
import ads.util.AdListeners.RewardListener;
import ads.util.AdListeners.SplashListener;
import ads.util.AdListeners.StatusListener;
import ads.util.AdListeners.VideoListener;
import ads.util.ResultCallback;
import popup.config.AdDialog;
import popup.config.PopupBuilder;

/** Ads */
public interface AdService extends ServiceBase {

    @Override
    String getName();

    /**
     * Takes a Context and appId; the loaders below take an AdDialog config.
     */
    void initAdSdk(Context context, String appId, StatusListener listener);

    /**
     * Listener types do not follow method names: showAd and loadFeedAd use SplashListener,
     * loadSplashAd uses VideoListener, and preloadAd uses BannerListener. Check each signature.
     */
    void showAd(AdDialog config, SplashListener listener);

    void loadBannerAd(AdDialog config, VideoListener listener);

    void preloadAd(AdDialog config, BannerListener listener);

    void loadFullScreenAd(AdDialog config, VideoListener listener);

    void loadRewardAd(AdDialog config, VideoListener listener);

    void loadFeedAd(AdDialog config, SplashListener listener);

    void loadNativeAd(AdDialog config, VideoListener listener);

    void loadDrawAd(AdDialog config, BannerListener listener);

    void loadInterstitialAd(AdDialog config, InterstitialListener listener);

    void bindAdView(View container);

    void reportAdClick(AdDialog config, RewardListener listener);

    void destroyAd(AdDialog config);

    void loadSplashAd(AdDialog config, VideoListener listener);

    /**
     * The only call taking an Activity, a PopupBuilder and a ResultCallback.
     */
    void showRewardAd(Activity source, String userLevel, PopupBuilder config, ResultCallback callback);

    /** An interaction ad for the dialog's position (as loadDrawAd). */
    default void registerService(AdDialog config, BannerListener listener) {
        loadDrawAd(config, listener);
    }

    default void showAdDialog(AdDialog config, BannerListener listener) {
        loadDrawAd(config, listener);
    }

    /** Interstitial (popup) ads under the names the screens call (as loadDrawAd). */
    default void showAd(AdDialog config, BannerListener listener) {
        loadDrawAd(config, listener);
    }

    default void showDialogAd(AdDialog config, BannerListener listener) {
        loadDrawAd(config, listener);
    }

    default void showInterstitial(AdDialog config, BannerListener listener) {
        loadDrawAd(config, listener);
    }

    default void showInteraction(AdDialog config, BannerListener listener) {
        loadDrawAd(config, listener);
    }

    default void loadAd(AdDialog config, BannerListener listener) {
        loadDrawAd(config, listener);
    }

    default void load(AdDialog config, BannerListener listener) {
        loadDrawAd(config, listener);
    }

    /**
     * A banner for the dialog's code (as loadBannerAd): its result reaches the banner listener,
     * shown or not, as loadDrawAd reports it (onVisibilityChanged, then onResponse).
     */
    default void loadBanner(AdDialog config, BannerListener listener) {
        loadBannerAd(config, listener == null ? null : new VideoListener() {
            @Override
            public void onResponse(boolean shown, String msg) {
                listener.onVisibilityChanged(shown);
                listener.onResponse(shown, msg);
            }

            @Override
            public void onVideoShow(String msg) {
                listener.onAdShow();
            }

            @Override
            public void onVideoSkip() {
                listener.onSkip();
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onAdClicked();
            }
        });
    }

    default void showBanner(AdDialog config, BannerListener listener) {
        loadBanner(config, listener);
    }

    default void showBannerAd(AdDialog config, BannerListener listener) {
        loadBanner(config, listener);
    }

    /** A video picked by the dialog's request (as loadNativeAd, the adapter's showVideoAd). */
    default void showVideoAd(AdDialog config, VideoListener listener) {
        loadNativeAd(config, listener);
    }

    default void showVideo(AdDialog config, VideoListener listener) {
        showVideoAd(config, listener);
    }

    default void loadVideo(AdDialog config, VideoListener listener) {
        showVideoAd(config, listener);
    }

    /** Reward videos under the names the screens call (as loadRewardAd). */
    default void loadRewardVideo(AdDialog config, VideoListener listener) {
        loadRewardAd(config, listener);
    }

    default void showAd(AdDialog config, VideoListener listener) {
        loadRewardAd(config, listener);
    }

    default void showDialog(AdDialog config, VideoListener listener) {
        loadRewardAd(config, listener);
    }

    default void loadAd(AdDialog config, VideoListener listener) {
        loadRewardAd(config, listener);
    }

    /** A reward video for the dialog's code (as loadRewardAd). */
    default void showAdDialog(AdDialog config, VideoListener listener) {
        loadRewardAd(config, listener);
    }

    /** The popup shown when a check-in or reward screen is closed (as showAdDialog). */
    default void showDialog(AdDialog config, BannerListener listener) {
        showAdDialog(config, listener);
    }

    /**
     * An ad for the code over the activity: the listener hears onResult once it shows and
     * onStatus when it ends. No ad source serves it here (no load above reports the ad's type,
     * code and text that onResult carries), so it ends at once (status 2: no ad).
     */
    default void loadAd(Activity activity, String code, StatusListener listener) {
        if (listener != null) {
            listener.onStatus(StatusListener.STATE_CODE_2);
        }
    }

    default void loadWithStatus(Activity activity, String code, StatusListener listener) {
        loadAd(activity, code, listener);
    }

    /** An interstitial ad for the dialog's position (as loadDrawAd). */
    default void showInteractionAd(AdDialog config, ads.util.AdListeners.InteractionListener listener) {
        loadDrawAd(config, listener);
    }
}
