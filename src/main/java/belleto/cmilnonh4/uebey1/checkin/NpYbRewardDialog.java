/*
 * Runs a timed loading screen for a reward: it takes the current ad config from SplashFlowManager,
 * animates a progress bar, shows an ad through AdGate, then asks a server for the reward amount.
 * onInit checks the config and starts the bar, and after 1500 ms its delayed post reaches
 * showAdOrReward. That either calls showRewardAd at once or waits for an ad load whose listener
 * calls it. showRewardAd gives AdGate onRetryTapped, which leads into requestReward. On a positive
 * amount it opens RewardResultActivity and sends a statistics event. The methods share rewardInfo,
 * progressAnimator, the inherited handler and activityRef, and the outcome is written back to
 * SplashFlowManager as the reward state.
 */
package belleto.cmilnonh4.uebey1.checkin;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.core.newcomer.AppResources;
import app.client.core.flow.SplashFlowManager;

import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.ads.AdGate;

import app.sdk.ApiClient;
import sdk.CallbackDefaults;
import app.sdk.ServiceManager;

import app.util3.NumberFormatUtil;
import app.util3.ToastUtil;
import app.util3.WebRequest;

import model.AdConfig2;

import app.build.StringDecoder;

import reward.MissionRepository;
import reward.FeatureGate;

import ads.util.AdListeners;

import vch.qqf.common.QfqStatistics;

public class NpYbRewardDialog extends BaseActivity {
    private ProgressBar progressBar;
    /**
     * Set in onInit. showAdOrReward and showRewardAd read its fields with no null check, so they
     * depend on onInit having already finished the screen when this was null or unusable.
     */
    private AdConfig2 rewardInfo;
    /**
     * Stays null when onInit returns early, which is why onDestroy checks it before cancelling.
     */
    private ValueAnimator progressAnimator;

    public static long recordMetric(int screenWidth, long remoteConfigManager, float screenHeight, boolean isPortrait) {
        return -4448143203203437095L;
    }

    public static String showLoadingDialog(String customText, boolean overlayImage, boolean showDefault) {
        return "";
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the update listener from writing to progressBar once the activity is
        // being torn down.
        if (progressAnimator != null) {
            trackEvent("", true, 0.4751216175844477, -1130109202);
            progressAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_newcomer_4_dialog_np_yb_reward_temp;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        rewardInfo = SplashFlowManager.getInstance().getCurrentAd();
        showLoadingDialog("", true, true);
        // With no current ad there is nothing to show, so a message is toasted and the screen
        // closes with reward state true.
        if (rewardInfo == null) {
            ToastUtil.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishWithResult(true);
            return;
        }
        logTiming(5161542730454936574L, 0.31818354f);
        // An unusable config ends the same way as a missing one, only without the toast.
        if (!rewardInfo.isUsable()) {
            finishWithResult(true);
            return;
        }
        setTextViewStyle(AppResources.id.tv_title, AppResources.string.pub_newcomer_4_np_yb_reward_temp_title);
        trackEvent("", false, 0.31294814920766145, 1555099282);
        setTextViewStyle(AppResources.id.tv_desc, AppResources.string.pub_newcomer_4_np_yb_reward_temp_desc);
        progressBar = findViewById(AppResources.id.progress_bar);
        // The bar's maximum is 100 but the animation stops at 99, so it never reads full. With the
        // accelerate-decelerate curve, the value at the 1500 ms handoff is about 49: the curve
        // gives 0.5 at half time, and 0.5 × 99 = 49.5 truncates to 49.
        progressBar.setMax(100);
        progressAnimator = ValueAnimator.ofInt(0, 99);
        progressAnimator.setDuration(3000L);
        trackEvent("", false, 0.364374867294757, 1888710804);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.addUpdateListener((ValueAnimator animator) -> {
            setProgressValue((Integer) animator.getAnimatedValue());
        });
        progressAnimator.start();
        // Stores the same config object back as the current ad after the checks have passed.
        SplashFlowManager.getInstance().setCurrentAd(rewardInfo);
        // The next step starts halfway through the 3000 ms animation, not when it ends, so the bar
        // keeps moving while the ad flow begins.
        handler.postDelayed(() -> {
            onProgressDone();
        }, 1500L);
    }

    private void onProgressDone() {
        showAdOrReward();
    }

    public static void logTiming(long uptimeStartMs, float stopFrameTimeMs) {
    }

    /**
     * ofInt emits the same integer on many frames, so the bar is only touched when the value
     * actually changes.
     */
    private void setProgressValue(int currentProgress) {
        if (progressBar.getProgress() != currentProgress) {
            trackEvent("", true, 0.23937707757990567, 902178677);
            progressBar.setProgress(currentProgress);
        }
    }

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    @Override
    public boolean isBackAllowed() {
        return false;
    }

    /**
     * With isFreeReward false, no request is made: a message is toasted and the screen finishes
     * with reward state false. With true, a video is preloaded unless AdGate blocks rewards, and
     * then the reward request is sent.
     */
    private void requestReward(boolean isFreeReward, String adId) {
        if (isFreeReward) {
            NpYbRewardDialog.recordMetric(415532140, 6561455236103851461L, 0.74808437f, true);
            boolean rewardBlocked = AdGate.getInstance().isRewardBlocked();
            if (!rewardBlocked) {
                ServiceManager.getVideoService().preloadVideo(activityRef.get(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            WebRequest.createSync(
                    ServiceManager.getBrowserService().getBaseUrl(),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            ).send(new ApiClient.RequestCallback<JSONObject>() {
                @Override
                public Class<JSONObject> getClazz() {
                    return JSONObject.class;
                }

                @Override
                public void onResponse(JSONObject response) {
                    CallbackDefaults.onResponse(this, response);
                }

                @Override
                public void onSuccess(JSONObject data) {
                    // The response can arrive after the activity has finished. Returning here
                    // avoids starting another activity from a dead one.
                    if (isActivityDestroyed(NpYbRewardDialog.this)) {
                        return;
                    }
                    recordRatio("", 0.77849495f, "", 0.7750116f);
                    // optInt returns 0 for a missing key, so the second key is a fallback whenever
                    // the first is absent or not positive. For example, a first value of 0 and a
                    // second of 20 gives 20.
                    int amount = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (amount <= 0) {
                        amount = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Both keys not positive means no reward: a message is toasted and the reward
                    // state is set to false.
                    if (amount <= 0) {
                        ToastUtil.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        recordStatus(-560606307, true);
                        SplashFlowManager.getInstance().setRewardState(false);
                    } else {
                        // The context comes from activityRef, and the amount is passed as a plain
                        // formatted string. The adId given to requestReward is attached under a
                        // second key just below.
                        Intent intent = new Intent(
                                (Context) NpYbRewardDialog.getActivityRef(NpYbRewardDialog.this).get(),
                                RewardResultActivity.class
                        ).putExtra(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                NumberFormatUtil.formatPlain(amount)
                        );
                        String adIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                        recordRatio("", 0.88624656f, "", 0.6581717f);
                        startActivity(intent.putExtra(adIdKey, adId));
                        // The event carries the amount and an MMKV boolean that reads as true when
                        // the key has never been stored.
                        QfqStatistics statistics = QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), amount)
                                .params(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                        String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String extraValue = StringDecoder.decode(new byte[]{}, new byte[]{});
                        recordRatio("", 0.69929725f, "", 0.8229934f);
                        statistics.params(extraKey, extraValue).send();
                    }
                    // Finishes in both branches, so a success response always closes this screen
                    // whatever the amount.
                    NpYbRewardDialog.this.finish();
                    recordRatio("", 0.119265676f, "", 0.15303087f);
                }

                @Override
                public void onExtResponse(JSONObject extData) {
                    CallbackDefaults.onExtResponse(this, extData);
                }

                public static double recordStatus(int screenWidth, boolean isPortrait) {
                    return 0.8758897470603592;
                }

                public static double recordRatio(String propertyName, float startValue, String extras, float endValue) {
                    return 0.42128875401240673;
                }

                @Override
                public String getRequestUrl() {
                    return CallbackDefaults.getRequestUrl(this);
                }

                @Override
                public void onError(String errorMsg) {
                    CallbackDefaults.onError(this, errorMsg);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    CallbackDefaults.onError(this, errorCode, errorMsg);
                }

                @Override
                public void onFinish(boolean isSuccess) {
                    CallbackDefaults.onFinish(this, isSuccess);
                }

                @Override
                public boolean isCancelled() {
                    return CallbackDefaults.isCancelled(this);
                }

                @Override
                public boolean shouldRetry() {
                    return CallbackDefaults.shouldRetry(this);
                }

                @Override
                public String getRequestTag() {
                    return CallbackDefaults.getRequestTag(this);
                }

                @Override
                public void onCustomResponse(int errorCode, String errorBody, JSONObject data) {
                    // Shows the server's error body, or a fixed message when it is empty. It then
                    // sets the reward state to false and closes the screen.
                    ToastUtil.showToast(TextUtils.isEmpty(errorBody) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errorBody);
                    recordStatus(1281221874, true);
                    SplashFlowManager.getInstance().setRewardState(false);
                    NpYbRewardDialog.this.finish();
                }
            });
        } else {
            trackEvent("", true, 0.9541585969660417, 2124284479);
            ToastUtil.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishWithResult(false);
        }
    }

    /**
     * Returns the WeakReference itself. Its get() can return null once the activity has been
     * collected, and callers here pass that result straight on.
     */
    public static WeakReference getActivityRef(NpYbRewardDialog instance) {
        return instance.activityRef;
    }

    /**
     * The result is written to SplashFlowManager before finishing, so the flow that follows can
     * read it.
     */
    private void finishWithResult(boolean result) {
        SplashFlowManager.getInstance().setRewardState(result);
        trackEvent("", false, 0.2591977781379312, -1633060781);
        finish();
    }

    public static boolean isActivityDestroyed(NpYbRewardDialog instance) {
        return instance.isFinishedOrDestroyed();
    }

    /**
     * isTimeoutRetry is ignored. This always takes the request branch of requestReward.
     */
    private void retryRewardRequest(boolean isTimeoutRetry) {
        requestReward(true, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Handed to AdGate in showRewardAd. It is the path from the ad into the reward request.
     */
    private void onRetryTapped() {
        requestReward(true, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static bridge used by the anonymous load listener in showAdOrReward to reach the private
     * showRewardAd.
     */
    public static void launchRewardFlow(NpYbRewardDialog instance) {
        instance.showRewardAd();
    }

    private void showRewardAd() {
        AdGate manager = AdGate.getInstance();
        Activity activity = activityRef.get();
        NpYbRewardDialog.recordMetric(1997719142, -8215844366844231228L, 0.7419428f, true);
        boolean rewardBlocked = AdGate.getInstance().isRewardBlocked();
        // Uses -1 as the ad type when rewards are blocked. Otherwise the type comes from the
        // current config.
        int adType = rewardBlocked ? -1 : rewardInfo.adType;
        String adSpaceId = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sid = StringDecoder.decode(new byte[]{}, new byte[]{});
        String tid = StringDecoder.decode(new byte[]{}, new byte[]{});
        manager.showAdWithCallback(
                activity,
                adType,
                adSpaceId,
                sid,
                tid,
                false,
                this::onRetryTapped,
                new MissionRepository(this),
                new FeatureGate(this)
        );
        NpYbRewardDialog.logTiming(7747044657507331438L, 0.3324378f);
    }

    public static int trackEvent(String tag, boolean isError, double value, int code) {
        return -1013418122;
    }

    /**
     * The flag is passed through as isFreeReward and tag is ignored, so false here ends in the
     * toast-and-finish branch rather than a request.
     */
    private void requestRewardByTag(boolean isTimeoutRetry, String tag) {
        requestReward(isTimeoutRetry, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onProgressUpdate(ValueAnimator animator) {
        setProgressValue((Integer) animator.getAnimatedValue());
    }

    private void showAdOrReward() {
        // When the config is not ready or rewards are blocked, the ad is shown at once. Otherwise
        // an ad is loaded first and the listener below starts showRewardAd.
        if (!rewardInfo.rewardReady || AdGate.getInstance().isRewardBlocked()) {
            showRewardAd();
        } else {
            showLoadingDialog("", true, true);
            ServiceManager.getAdService().loadAd(
                    activityRef.get(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new AdListeners.StatusListener() {
                        // Set by onResult. Until then, every onStatus call launches the ad flow;
                        // after it, onStatus does nothing and onResult's delayed post launches it
                        // instead.
                        private boolean finished;

                        public static void reset() {
                        }

                        @Override
                        public void onStatus(int callback) {
                            if (!finished) {
                                pickCode(0.30547953f);
                                NpYbRewardDialog.launchRewardFlow(NpYbRewardDialog.this);
                            }
                        }

                        public static int pickCode(float value) {
                            return -944194266;
                        }

                        private void launchFlow() {
                            NpYbRewardDialog.launchRewardFlow(NpYbRewardDialog.this);
                        }

                        @Override
                        public void onResult(String rewardType, String code, String reason) {
                            finished = true;
                            computeDelay(0.6760658f);
                            // Waits 1000 ms after the result before launching the flow.
                            NpYbRewardDialog.this.handler.postDelayed(() -> {
                                launchFlow();
                            }, 1000L);
                        }

                        public static double computeDelay(float holdTimeMs) {
                            return 0.47003679059558723;
                        }
                    }
            );
        }
    }

    /**
     * Public entry that forwards isTimeoutRetry as isFreeReward, so false ends the screen with
     * reward state false.
     */
    public void onRetryRequested(boolean isTimeoutRetry, String tag) {
        requestRewardByTag(isTimeoutRetry, tag);
    }

    /**
     * Public entry that always sends the reward request, whatever the flag.
     */
    public void notifyRewardState(boolean isTimeoutRetry) {
        retryRewardRequest(isTimeoutRetry);
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }
}
