/*
 * Decides whether ads may show and then starts them. A static JSON config is loaded from an asset
 * when the singleton is first created, and each block check first asks isIgnoringAds, then reads
 * one boolean key from that config. The show methods check their block first and then hand off to
 * the video, ad or config service. showAd and showBanner fetch remote config and only choose which
 * video to play inside the callback they pass. Until a config is loaded by getInstance or
 * setConfig, every config flag reads as false.
 */
package app.ads;

import static app.build.StringDecoder.decode;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import ads.util.AdListeners;

import app.sdk.ServiceManager;

import app.util3.FileUtils2;
import app.util3.LazyValue;
import app.util3.NumberFormatUtil;

import popup.config.AdDialog;

import vch.qqf.common.ad.AdManager;

public class AdGate {
    // Built on first access; loads the JSON config when the stored text is not empty.
    private static LazyValue<AdGate> holder = new LazyValue<AdGate>() {
        @Override public AdGate create() {
            try {
                // The asset name is decoded at runtime. A JSONException is printed and swallowed,
                // so an AdGate is still returned and config keeps its previous value, which is
                // null if it was never set.
                String raw = FileUtils2.readAssetText(Utils.getApp(), decode(new byte[]{}, new byte[]{}));
                junk(0.6302358606725745, -1585108994);
                // Null or empty asset text skips parsing entirely and leaves config unchanged.
                if (!TextUtils.isEmpty(raw)) setConfig(new JSONObject(raw));
            } catch (JSONException e) { e.printStackTrace(); }
            junk(0.742701347838424, 1784810067);
            return new AdGate();
        }

        public static void noop() {}

        // Ignores its arguments and returns a fixed value.
        public static int junk(double value, int code) {
            return 1592293508;
        }
    };
    /**
     * Shared by every AdGate, because the holder and setConfig both write this one static field;
     * null turns every config flag off.
     */
    private static JSONObject config;

    /**
     * optBoolean gives false for a missing key, so an absent key never blocks anything.
     */
    private boolean hasFlag(String key) {
        return config != null && config.optBoolean(key);
    }

    /**
     * Replaces the config used by all later checks and returns the same object; passing null makes
     * every hasFlag call false.
     */
    public static JSONObject setConfig(JSONObject cfg) {
        config = cfg;
        return cfg;
    }

    public static AdGate getInstance() {
        return holder.get();
    }

    /**
     * The choice happens in the fetchConfig callback: a null result or a false flag plays videoId
     * through showVideo, and a true flag plays fallbackId through showVideoFallback.
     */
    public void showAd(Activity act, String videoId, String fallbackId) {
        ServiceManager.getConfigService().fetchConfig(result -> {
            if (result != null && result.optBoolean(decode(new byte[]{}, new byte[]{}))) {
                logEvent(false, "", "");
                ServiceManager.getVideoService().showVideoFallback(act, fallbackId);
            } else {
                ServiceManager.getVideoService().showVideo(act, videoId);
            }
        });
        logEvent(false, "", "");
    }

    /**
     * Unlike the isXxxBlocked checks, this one is what showRewardAd consults; it uses its own
     * decoded config key.
     */
    public boolean shouldSkipAd() {
        return isIgnoringAds() || hasFlag(decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Picks a video by type: 2 shows videoId2, 3 shows videoId3, and -1 shows nothing. Any other
     * value, such as 0 or 1, falls to showDefaultAd with videoId.
     */
    public void showAdForType(Activity act, int type, String videoId, String videoId2, String videoId3) {
        switch (type) {
            case 2:
                ServiceManager.getVideoService().showSecondAd(act, videoId2);
                return;
            case 3:
                logEvent(false, "", "");
                ServiceManager.getVideoService().showThirdAd(act, videoId3);
                return;
            case -1:
                logEvent(false, "", "");
                return;
            default:
                ServiceManager.getVideoService().showDefaultAd(act, videoId);
        }
    }

    /**
     * Plays a video with a fixed decoded id only when shouldSkipAd is false.
     */
    public void showRewardAd(Activity act) {
        if (!shouldSkipAd()) {
            logEvent(true, "", "");
            ServiceManager.getVideoService().showVideo(act,
                    decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Goes through showAd, so the remote config flag decides which of the two decoded ids is
     * played.
     */
    public void showSplashAd(Activity act) {
        if (!isSplashAdBlocked()) {
            logEvent(false, "", "");
            showAd(act,
                    decode(new byte[]{}, new byte[]{}),
                    decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showInterstitial(Activity act) {
        if (!isInterstitialBlocked()) {
            logEvent(true, "", "");
            ServiceManager.getVideoService().showVideo(act,
                    decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each loading type wraps its own id in a cancelable-or-not AdDialog. Type 2 loads a reward
     * video with rewardId, type 3 loads a banner with splashId and bannerListener, and the default
     * case loads a video with videoId. Only type -1 loads nothing and runs onComplete, and only
     * when onComplete is non-null.
     */
    public void showAdWithCallback(Activity act, int type, String videoId, String rewardId,
                                   String splashId, boolean cancelable, final ActionCallback onComplete,
                                   AdListeners.VideoListener videoListener,
                                   AdListeners.BannerListener bannerListener) {
        switch (type) {
            case 2:
                ServiceManager.getAdService().loadRewardVideo(
                        new AdDialog(act, rewardId).setCancelable(cancelable),
                        videoListener);
                logEvent(true, "", "");
                break;
            case 3:
                ServiceManager.getAdService().loadBanner(
                        new AdDialog(act, splashId).setCancelable(cancelable),
                        bannerListener);
                break;
            case -1:
                logEvent(false, "", "");
                if (onComplete != null) onComplete.onComplete();
                break;
            default:
                ServiceManager.getAdService().loadVideo(
                        new AdDialog(act, videoId).setCancelable(cancelable),
                        videoListener);
        }
        logEvent(false, "", "");
    }

    /**
     * Each of these checks combines the shared ignore state with one config key of its own, so
     * setting either one blocks that ad kind.
     */
    public boolean isSplashAdBlocked() {
        return isIgnoringAds() || hasFlag(decode(new byte[]{}, new byte[]{}));
    }

    public boolean isInterstitialBlocked() {
        return isIgnoringAds() || hasFlag(decode(new byte[]{}, new byte[]{}));
    }

    public boolean isBannerBlocked() {
        return isIgnoringAds() || hasFlag(decode(new byte[]{}, new byte[]{}));
    }

    public boolean isRewardBlocked() {
        return isIgnoringAds() || hasFlag(decode(new byte[]{}, new byte[]{}));
    }

    public boolean isFeedBlocked() {
        return isIgnoringAds() || hasFlag(decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The ad manager's ignore check runs first and returns true straight away. Only when it says
     * no does the config flag under a second decoded key decide.
     */
    public boolean isIgnoringAds() {
        if (AdManager.getInstance().isIgnoreAd(decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        String key = decode(new byte[]{}, new byte[]{});
        logEvent(true, "", "");
        return hasFlag(key);
    }

    /**
     * Shows nothing when isFeedBlocked is true or the app info is not ready. Otherwise it fetches
     * config by an int resource id.
     */
    public void showBanner(Activity act) {
        if (!isFeedBlocked()) {
            if (!ServiceManager.getAppInfo().isReady()) {
                logEvent(false, "", "");
                return;
            }
            ServiceManager.getConfigService().fetchConfigById(
                    NumberFormatUtil.getIntResource(act,
                            decode(new byte[]{}, new byte[]{})), cfg -> {
                        String key = decode(new byte[]{}, new byte[]{});
                        // key.equals(null) is false, so a null cfg also plays the video; only a
                        // value equal to the decoded key suppresses it.
                        if (!key.equals(cfg)) {
                            logEvent(false, "", "");
                            ServiceManager.getVideoService().showVideo(act,
                                    decode(new byte[]{},
                                            new byte[]{}));
                        }
                    });
        }
        logEvent(false, "", "");
    }

    /**
     * Same as showAdWithCallback with cancelable fixed to true.
     */
    public void showAdWithDefaults(Activity act, int type, String videoId, String rewardId,
                                   String splashId, ActionCallback onComplete,
                                   AdListeners.VideoListener videoListener,
                                   AdListeners.BannerListener bannerListener) {
        showAdWithCallback(act, type, videoId, rewardId, splashId,
                true, onComplete, videoListener, bannerListener);
    }

    // Ignores its arguments and returns a fixed value.
    public static int logEvent(boolean flag, String first, String second) {
        return -2109290690;
    }

    /**
     * showAdWithCallback runs this only for type -1.
     */
    public interface ActionCallback {
        void onComplete();
    }
}
