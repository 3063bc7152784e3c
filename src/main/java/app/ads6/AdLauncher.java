/*
 * Turns an ad request into a popup dialog activity, then, after a delay, requests a full-screen ad
 * from the ad SDK. showDialog stores the callback, creates the Handler and calls launchAdActivity.
 * That method parses the JSON, starts the dialog and posts dispatchAd. dispatchAd picks the
 * reward-style or video loader, and a reward-style error falls back once to loadAdFor. Every
 * outcome reaches the shared listener as onDialogResult or onDialogClose, so showDialog must run
 * before the rest.
 */
package app.ads6;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import ad.config.AdRequestParams;
import ad.popup.model.AdDetails;
import ad.popup.model.AdDisplayInfo;
import app.ads.ui.GiftDialogActivity;
import app.ads.ui.PullDialogActivity;
import app.adinit.AdSdkManager;
import app.build.StringDecoder;
import app.device2.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import adsdk.AdSdk;
import adsdk.DialogHost;
import adsdk.RewardAd;
import adsdk.VideoAd;

/**
 * 广告发起器：根据传入的广告类型和广告数据，创建并展示广告
 *
 */
public class AdLauncher implements DialogHost {

    /**
     * Set by showDialog and cleared by release; every callback site null-checks it because release
     * may run while an ad is still loading.
     */
    private DialogListener listener;            // 当前回调
    /**
     * Recreated on each accepted showDialog and nulled by dispatchAd, so it only exists between
     * launch and the delayed dispatch.
     */
    private Handler handler;

    /**
     * 启动广告弹窗，延时后再发起广告
     *
     * @param activity  当前依赖的activity
     * @param type      广告类型
     * @param adCode    广告数据（JSON）
     */
    public void launchAdActivity(Activity activity, int type, String adCode) {
        // Only types 1 and 2 do anything here; any other type returns without notifying the
        // listener.
        if (type == 1) {
            try {
                // Malformed JSON, a missing adConfig, or a failure to start the activity all throw
                // into the catch below, which reports a result instead.
                JSONObject jsonObject = new JSONObject(adCode);
                AdDetails details = new AdDetails();
                details.jsonToObject(jsonObject);
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), details);
                intent.setClass(activity, PullDialogActivity.class);
                activity.startActivity(intent);
                // A positive configured time is used in seconds, otherwise 3; for example time 5
                // gives 5000 ms and time 0 gives 3000 ms.
                int delay = details.adConfig.time > 0 ? details.adConfig.time : 3;
                // The Runnable captures activity and details, so the second ad request uses the
                // same parsed config the dialog was shown with.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // The fourth argument is null, so the loaders skip their config parsing
                        // and send empty actionId and taskId.
                        dispatchAd(activity, details.adConfig.adType, details.adConfig.adCode, null);
                    }
                }, delay * 1000);
            } catch (Exception e) {
                if (listener != null) {
                    listener.onDialogResult(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
            }
        } else if (type == 2) {
            try {
                JSONObject jsonObject = new JSONObject(adCode);
                AdDisplayInfo displayInfo = new AdDisplayInfo();
                displayInfo.jsonToObject(jsonObject);
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decryptString(new byte[]{}, new byte[]{}), displayInfo);
                intent.setClass(activity, GiftDialogActivity.class);
                activity.startActivity(intent);
                // Same delay rule as above: a positive time in seconds, else 3 seconds.
                int delay = displayInfo.adConfig.time > 0 ? displayInfo.adConfig.time : 3;
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dispatchAd(activity, displayInfo.adConfig.adType, displayInfo.adConfig.adCode, null);
                    }
                }, delay * 1000);
            } catch (Exception e) {
                if (listener != null) {
                    listener.onDialogResult(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * 释放
     */
    @Override
    public void release() {
        // Only the callback is dropped; later SDK events still run but their results are discarded
        // by the null checks.
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void showDialog(Activity activity, int type, String adCode, DialogListener listener) {
        // Type 1 is accepted even with an empty adCode, in which case parsing fails and the catch
        // reports the result. Type 2 needs a non-empty adCode, and every other type is rejected at
        // once.
        if (type == 1 || (type == 2 && !AppUtils.isNullOrEmpty(adCode))) {
            this.listener = listener;
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // on a Looper thread such as the main thread.
            handler = new Handler();
            launchAdActivity(activity, type, adCode);
        } else {
            if (listener != null) {
                listener.onDialogResult(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs once per launch from the posted Runnable; it tears down the Handler and then routes the
     * request by adType.
     */
    private void dispatchAd(Activity activity, int adType, String adCode, String adConfig) {
        // Nulling the handler also keeps a stale reference from outliving this launch.
        if (handler != null) {
            handler.removeCallbacks(null);
            handler = null;
        }

        // When the flag is not set, no ad is requested and the dialog is simply told to close.
        if (AppUtils.isCachedFlagSet()) {
            // Type 4 goes to the reward-style loader and type 5 to the video loader; any other
            // adType produces no callback.
            if (adType == 4) {
                loadAdFromJson(activity, adCode, adConfig);
            } else if (adType == 5) {
                loadRewardFromJson(activity, adCode, adConfig);
            }
        } else {
            if (listener != null) {
                listener.onDialogClose();
            }
        }
    }

    /**
     * 加载广告
     *
     * @param activity  当前依赖的actvity
     * @param adCode    广告id
     * @param adConfig  广告配置
     */
    private void loadAdFromJson(Activity activity, String adCode, String adConfig) {
        // Empty strings are the defaults when no config is given or parsing fails, and the request
        // is still sent with them.
        String taskId = "";
        String actionId = "";
        if (!AppUtils.isNullOrEmpty(adConfig)) {
            try {
                JSONObject jsonObject = new JSONObject(adConfig);
                // optString returns an empty string for a missing key, so an absent field also
                // leaves the value empty.
                actionId = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                taskId = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The accepted view size is fixed at 1080x1920 whatever the screen is. userId comes from
        // the shared AdSdkManager singleton.
        AdRequestParams params = new AdRequestParams.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdSdkManager.getInstance().getModelId())
                .actionId(actionId)
                .taskId(taskId)
                .build();
        RewardAd ad = AdSdk.getFeature().createRewardAd(params, activity);
        // When the SDK returns no ad object, the result is reported at once and no listener is
        // registered.
        if (ad == null) {
            if (listener != null) {
                listener.onDialogResult(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ad.cancelRewardAd(new RewardAd.RewardListener() {
            @Override
            public void onAdLoaded(String codeName) {
                // A loaded ad closes the dialog; onLoadFailed and the other events leave it open.
                if (listener != null) {
                    listener.onDialogClose();
                }
            }

            @Override
            public void onAdShow(String codeName) {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onLoadFailed(int code, String message) {
            }

            @Override
            public void onError(int code, String message) {
                // An error here triggers one fallback attempt with the same params; that attempt's
                // own errors end the chain.
                AdLauncher.this.loadAdFor(activity, params);
            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onDownloadFinished() {

            }

            @Override
            public void onInstalled() {

            }
        });
    }

    /**
     * 加载视频广告
     *
     * @param activity  当前依赖的actvity
     * @param adCode    广告id
     * @param adConfig  广告配置
     */
    private void loadRewardFromJson(final Activity activity, String adCode, String adConfig) {
        String taskId = "";
        String actionId = "";
        if (!AppUtils.isNullOrEmpty(adConfig)) {
            try {
                JSONObject jsonObject = new JSONObject(adConfig);
                actionId = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                taskId = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        final AdRequestParams params = new AdRequestParams.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AdSdkManager.getInstance().getModelId())
                .actionId(actionId)
                .taskId(taskId)
                .build();
        // The video path has no secondary fallback, unlike the reward-style path.
        VideoAd videoAd = AdSdk.getFeature().loadVideoAd(params, activity);
        if (videoAd == null) {
            if (listener != null) {
                listener.onDialogResult(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
            return;
        }

        videoAd.showVideoAd(new VideoAd.VideoListener() {
            @Override
            public void onLoaded(String codeName) {
                // Loading the video, rather than finishing it, is what closes the dialog.
                if (listener != null) {
                    listener.onDialogClose();
                }
            }

            @Override
            public void onAdShow(String codeName) {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onError(int code, String message) {
                // A video error reports the result directly and does not retry.
                if (listener != null) {
                    listener.onDialogResult(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedVideo() {

            }
        });
    }

    /**
     * 广告出错时，用来加载二级广告
     *
     * @param activity      当前依赖的activity
     * @param params        广告请求参数
     */
    private void loadAdFor(Activity activity, AdRequestParams params) {
        // The params built by loadAdFromJson are reused unchanged, so the secondary request has
        // the same code, size, user and ids.
        RewardAd ad = AdSdk.getFeature().createSecondaryRewardAd(params, activity);
        if (ad == null) {
            if (listener != null) {
                listener.onDialogResult(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ad.cancelRewardAd(new RewardAd.RewardListener() {
            @Override
            public void onAdLoaded(String codeName) {
                if (listener != null) {
                    listener.onDialogClose();
                }
            }

            @Override
            public void onAdShow(String codeName) {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onLoadFailed(int code, String message) {
            }

            @Override
            public void onError(int code, String message) {
                // This is the last step of the fallback chain, so an error here is reported and
                // nothing else is tried.
                if (listener != null) {
                    listener.onDialogResult(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify() {

            }

            @Override
            public void onSkippedVideo() {

            }

            @Override
            public void onDownloadFinished() {

            }

            @Override
            public void onInstalled() {

            }
        });
    }
}
