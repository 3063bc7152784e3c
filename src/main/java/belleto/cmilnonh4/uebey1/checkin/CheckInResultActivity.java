/*
 * Shows the result screen of a check-in reward and lets the user take the reward as a larger one
 * by watching a rewarded video. onInit reads the shared reward info from SplashFlowManager and
 * closes the screen if there is none. It then reads the amount, multiple and scene tag extras that
 * launch wrote, and fills the money, unit, description and multiple views. A tap on the action
 * button runs showRewardVideo. A video or banner success reaches handleResult, which calls
 * submitCheckIn, and a positive server reward opens CheckinResultActivity. The close icon, the
 * zero-multiple path and a failed check-in all call clearCheckInCache, which resets the shared
 * flow state before or while this screen finishes.
 */
package belleto.cmilnonh4.uebey1.checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import com.app.newcomer.AppResources;
import app.client.core.flow.SplashFlowManager;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONObject;

import ads.util.AdBannerHelper;
import ads.util.AdListeners;
import ads.util.AdVideoHelper;

import app.ads.AdGate;

import app.sdk.ServiceManager;
import sdk.CallbackDefaults;
import app.sdk.ApiClient;

import app.util3.ToastUtil;
import app.util3.WebRequest;

import model.AdConfig2;

import app.build.StringDecoder;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class CheckInResultActivity extends BaseActivity {
    
    /**
     * Set once in onInit from SplashFlowManager. getRewardType and sendStatistics read its fields
     * without a null check, so they depend on onInit having passed its null guard.
     */
    private AdConfig2 rewardInfo;
    
    /**
     * Reads AdGate on each call, so a change to the ignore-ads state between opening the screen
     * and tapping the button is picked up. The -1 replaces the configured type only while AdGate
     * is ignoring ads.
     */
    private int getRewardType() {
        return AdGate.getInstance().isIgnoringAds() ? -1 : rewardInfo.rewardType;
    }
    
    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        rewardInfo = SplashFlowManager.getInstance().getRewardInfo();
        computeSeed(582229567502023119L, "", 7894987340097998139L, false);
        // Guards before any view is touched: with no reward info the screen finishes at once and
        // the rest of onInit is skipped.
        if (rewardInfo == null) {
            finish();
            return;
        }
        getDefaultDelay();
        int titleId = AppResources.id.tv_title;
        setTextViewStyle(titleId, AppResources.string.pub_newcomer_4_check_in_result_tips);
        
        if (!rewardInfo.isAdEnabled()) {
            AdGate.getInstance().isIgnoringAds();
        }
        
        getDefaultDelay();
        // The extra keys here must decode to the same strings launch writes. A missing extra gives
        // 0, which shows a zero amount and takes the no-multiple path.
        int amount = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        int rewardMultiple = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        String sceneFlag = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String amountText = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Sets the title view's text after setTextViewStyle has been applied to the same view.
        setTextView(titleId, amountText);
        recordStep(true, 0.035750926f, "");
        String displayAmount;
        String unitText;
        // Amounts strictly above 10000 are shown divided by 10000 with a float format and a
        // separate unit, so 25000 becomes 2.5 in the larger unit. Exactly 10000 falls to the else
        // branch and is shown as the whole number.
        if (amount > 10000) {
            displayAmount = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), (float) amount / 10000);
            unitText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            getDefaultDelay();
            displayAmount = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
            unitText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        setTextView(AppResources.id.tv_money, displayAmount);
        setTextView(AppResources.id.tv_unit, unitText);
        
        getDefaultDelay();
        String descFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The format receives the user service's count first and its amount second, so the decoded
        // pattern must take its arguments in that order.
        String descText = String.format(descFormat, ServiceManager.getUserService().getCount(), ServiceManager.getUserService().getAmount());
        setTextView(AppResources.id.tv_desc, descText);
        
        // A positive multiple means the reward can be increased. The label shows multiple plus
        // one, so a multiple of 1 displays 2, and an ad is requested at once with the same slot,
        // placement and scene that showRewardVideo uses.
        if (rewardMultiple > 0) {
            TextView multipleView = findViewById(AppResources.id.tv_multiple);
            getDefaultDelay();
            String multipleText = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardMultiple + 1);
            multipleView.setText(multipleText);
            multipleView.setVisibility(View.VISIBLE);
            recordStep(true, 0.07429445f, "");
            AdGate.getInstance().showAdForType(activityRef.get(), getRewardType(), getAdSlotId(), getPlacementId(), getRewardScene());
        }
        computeSeed(3672964074488557014L, "", -7243330698772185595L, true);
        
        ImageView ivActionBtn = findViewById(AppResources.id.btn_action);
        // The button image tells the user which path a tap will take: the doubling image when a
        // multiple exists, otherwise the accept-red-packet image.
        ivActionBtn.setImageResource(rewardMultiple > 0 ? AppResources.mipmap.pub_newcomer_4_checkin_result_btn_jiang_li_fan_bei : AppResources.mipmap.pub_newcomer_4_btn_shou_xia_hong_bao);
        // The lambda captures the three local values read from the intent, so showRewardVideo gets
        // the launch-time values and never reads the intent again.
        QfqFunctionUtil.setClickEvent(ivActionBtn, () -> showRewardVideo(rewardMultiple, sceneFlag, amount));
        computeSeed(8979568412563547657L, "", -2306376593019175322L, false);
        
        // Requested on every entry that passes the null check, whatever the multiple is.
        AdGate.getInstance().showRewardAd(activityRef.get());
        ImageView ivClose = findViewById(AppResources.id.iv_close);
        QfqFunctionUtil.setClickEvent(ivClose, this::onCloseClicked);
        getDefaultDelay();
        // The close icon appears only after 1000 ms through the base class handler. isBackAllowed
        // returns false, so until then the action button is the only way out.
        handler.postDelayed(() -> ivClose.setVisibility(View.VISIBLE), 1000);
    }
    
    /**
     * With times above zero the video flow starts and the screen stays open until a callback
     * finishes it. With zero or less, statistics go out with amount 0, which sendStatistics leaves
     * out, and the shared state is cleared before finishing.
     */
    private void showRewardVideo(int times, String sceneTag, int amount) {
        if (times > 0) {
            computeSeed(-1354701406547467731L, "", -2878880285189202895L, false);
            AdGate adGate = AdGate.getInstance();
            Activity activity = activityRef.get();
            int rewardType = getRewardType();
            String adSlotId = getAdSlotId();
            String placementId = getPlacementId();
            recordStep(false, 0.97532356f, "");
            // Three callbacks lead into handleResult: the reward callback through onVideoRewarded,
            // the video listener's onResponse, and the banner listener's onVisibilityChanged,
            // which passes the visibility flag as the success value.
            adGate.showAdWithDefaults(
                    activity, rewardType, adSlotId, placementId, getRewardScene(),
                    () -> onVideoRewarded(sceneTag),
                    new AdListeners.VideoListener() {
                        public static int getRetryCount() {
                            return -2003839888;
                        }
                        
                        public static boolean isValidResult(String result) {
                            return true;
                        }
                        
                        public static boolean isSkippable(int position) {
                            return false;
                        }
    
                        @Override
                        public void onResponse(boolean success, String message) {
                            handleVideoResult(CheckInResultActivity.this, success, message, sceneTag);
                        }
                        
                        public static void trackVideo(double value, boolean isActive, float factor) {
                        }
                        
                        @Override
                        public void onVideoShow(String message) {
                            // The weak reference is raw, so its referent is cast back to Activity
                            // before the interstitial is shown.
                            AdGate.getInstance().showInterstitial((Activity) getVideoActivityRef(CheckInResultActivity.this).get());
                            getRetryCount();
                        }
                        
                        @Override
                        public void onAdVideoBarClick() {
                            AdVideoHelper.onVideoBarClick(this);
                        }
                        
                        @Override
                        public void onRewardVerify() {
                            AdVideoHelper.onRewardVerify(this);
                        }
                        
                        @Override
                        public void onVideoSkip() {
                            AdVideoHelper.onVideoSkip(this);
                        }
                    },
                    new AdListeners.BannerListener() {
                        public static double computeBannerScore(int value1, boolean isActive, double score) {
                            return 0.7144453015073419;
                        }
                        
                        public static String getBannerTag() {
                            return "";
                        }
                        
                        public static float computeBannerRatio(long seed, boolean isActive, boolean flag, float factor) {
                            return 0.16581446F;
                        }
                        
                        @Override
                        public void onResponse(boolean success, String message) {
                            AdBannerHelper.onBannerShown(this, success, message);
                        }
                        
                        @Override
                        public void onAdShow() {
                            AdGate.getInstance().showInterstitial((Activity) getRewardActivityRef(CheckInResultActivity.this).get());
                            computeBannerScore(-1986359709, false, 0.9139179787494638);
                        }
                        
                        @Override
                        public void onVisibilityChanged(boolean visible) {
                            // A true visibility is handled like a success and starts
                            // submitCheckIn. False shows the failure toast.
                            handleVideoResult(CheckInResultActivity.this, visible, null, sceneTag);
                        }
                        
                        @Override
                        public void onAdClicked() {
                            AdBannerHelper.onBannerClick(this);
                        }
                        
                        @Override
                        public void onError(int code, String message) {
                            AdBannerHelper.onBannerError(this, code, message);
                        }
                        
                        @Override
                        public void onSkip() {
                            AdBannerHelper.onBannerSkip(this);
                        }
                    }
            );
            getDefaultDelay();
            // Sent right after the ad request is issued, before any callback reports whether the
            // video was watched.
            sendStatistics(amount, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sendStatistics(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            clearCheckInCache();
            recordStep(true, 0.5023066f, "");
            finish();
        }
    }
    
    /**
     * Shows an interstitial first, then treats the reward as earned and goes on to the server
     * check-in.
     */
    private void onVideoRewarded(String sceneTag) {
        AdGate.getInstance().showInterstitial(activityRef.get());
        getDefaultDelay();
        handleResult(true, null, sceneTag);
    }
    
    /**
     * Success hands the scene tag on to submitCheckIn. Failure only shows a toast and leaves the
     * screen open, so the user can retry with the button or close.
     */
    private void handleResult(boolean isSuccess, String message, String sceneTag) {
        if (isSuccess) {
            submitCheckIn(sceneTag);
        } else {
            recordStep(true, 0.9655511f, "");
            ToastUtil.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Same clean-up as the zero-multiple path in showRewardVideo, but without sending statistics.
     */
    private void onCloseClicked() {
        clearCheckInCache();
        recordStep(true, 0.29278946f, "");
        finish();
    }
    
    private void submitCheckIn(String sceneTag) {
        // The endpoint is joined to the base URL from the browser service. The scene tag from the
        // launching intent is its only parameter.
        WebRequest webRequest = WebRequest.createSync(ServiceManager.getBrowserService().getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String paramKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        computeSeed(5210289867788503110L, "", -4309032076975531892L, false);
        webRequest.addParam(paramKey, sceneTag).send(new ApiClient.RequestCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                int reward = 0;
                if (data != null) {
                    // optInt returns 0 when the key is absent or not a number. Together with the
                    // null check, any malformed response ends in the no-reward branch.
                    reward = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                logStep("", "", "", 0.09714562f);
                
                if (reward > 0) {
                    String amountFormat;
                    String unitText;
                    // Uses the same split at 10000 as onInit. The server reward is formatted into
                    // strings here because the next screen receives the display text, not the
                    // number.
                    if (reward > 10000) {
                        amountFormat = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), (float) reward / 10000);
                        logStep("", "", "", 0.12246913f);
                        unitText = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        amountFormat = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), reward);
                        unitText = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    computeFlag(false, -271681644, "", "");
                    // The next screen is started from this activity through its weak reference.
                    // onFinish then closes this screen.
                    CheckinResultActivity.launch(
                            (Activity) getCheckInActivityRef(CheckInResultActivity.this).get(),
                            amountFormat, unitText
                    );
                } else {
                    // A zero or negative reward is reported with a toast, and the shared flow
                    // state is reset.
                    ToastUtil.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    clearCheckInState(CheckInResultActivity.this);
                }
                computeFlag(true, 1379581373, "", "");
            }
            
            // --- failure ---
            @Override
            public void onError(int code, String message) {
                CallbackDefaults.notifyErrorCode(this, code, message);
            }
            
            @Override
            public void onError(String message) {
                CallbackDefaults.notifyError(this, message);
            }
            
            public static double computeFactor(int value1, double value2, boolean flag, String text) {
                return 0.7046098412503258;
            }
            
            public static String buildMessage(String format, long id, double value) {
                return "";
            }
            
            public static float computeFlag(boolean flag1, int value1, String text1, String text2) {
                return 0.48064274F;
            }
            
            // Each framework hook in this callback delegates to a CallbackDefaults helper, passing
            // the callback itself.
            @Override
            public boolean isCancelled() {
                return CallbackDefaults.isFinished(this);
            }
            
            // --- extended ---
            @Override
            public void onExtResponse(JSONObject data) {
                CallbackDefaults.notifyExtResponseData(this, data);
            }
            
            public static void logStep(String label, String unit1, String unit2, float weight) {
            }
            
            @Override
            public Class<JSONObject> getClazz() {
                return JSONObject.class;
            }
            
            @Override
            public boolean shouldRetry() {
                return CallbackDefaults.isCancelled(this);
            }
            
            @Override
            public String getRequestTag() {
                return CallbackDefaults.getErrorMessage(this);
            }
            
            @Override
            public String getRequestUrl() {
                return CallbackDefaults.getResponseBody(this);
            }
            
            @Override
            public void onResponse(JSONObject data) {
                CallbackDefaults.notifyResponse(this, data);
            }
            
            // Closes this screen whenever the request reports it has finished, whether or not it
            // succeeded.
            @Override
            public void onFinish(boolean success) {
                CheckInResultActivity.this.finish();
            }
            
            @Override
            public void onCustomResponse(int code, String message, JSONObject data) {
                // The server's own message is shown as the toast, and the shared state is reset as
                // in the zero-reward case.
                ToastUtil.showToast(message);
                clearCheckInState(CheckInResultActivity.this);
                buildMessage("", 5121118528472457165L, 0.41626701622701734);
            }
        });
    }
    
    /**
     * Resets the SplashFlowManager state that onInit read. Every exit path except a successful
     * check-in goes through here.
     */
    private void clearCheckInCache() {
        SplashFlowManager.getInstance().reset();
        recordStep(false, 0.9844304f, "");
    }
    
    /**
     * Sends one statistics event with the reward count, the reward tag, the user count and a flag
     * chosen by isVideoReward. The amount is added only when it is non-zero and the action only
     * when it is non-empty, so showRewardVideo's zero-amount call leaves out the amount.
     */
    private void sendStatistics(int amount, String action) {
        QfqStatistics statistics = QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // rewardInfo must be non-null here, which holds because both callers run only after onInit
        // passed its null check.
        int rewardCount = rewardInfo.rewardCount;
        computeSeed(6551795979483174570L, "", -3923956331086592740L, true);
        QfqStatistics request = statistics.params(countKey, rewardCount)
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardInfo.rewardTag)
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), ServiceManager.getUserService().getCount())
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardInfo.isVideoReward() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (amount != 0) {
            recordStep(false, 0.36182284f, "");
            request.params(StringDecoder.decode(new byte[]{}, new byte[]{}), amount);
        }
        if (!QfqStringUtil.isStringEmpty(action)) {
            request.params(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        }
        recordStep(true, 0.0022767782f, "");
        request.send();
    }
    
    private String getPlacementId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public int getMainThemeColor() {
        return 0;
    }
    
    @Override
    public boolean useCustomTransition() {
        return true;
    }
    
    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_newcomer_4_dialog_checkin_result;
    }
    
    private String getAdSlotId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    private String getRewardScene() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * Writes the three extras that onInit reads back. The decoded keys here and there must match,
     * or onInit falls back to 0 and null.
     */
    public static void launch(Activity activity, int amount, int multiple, String sceneTag) {
        Intent intent = new Intent(activity, CheckInResultActivity.class);
        String amountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        getDefaultDelay();
        intent.putExtra(amountKey, amount);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), multiple);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneTag);
        activity.startActivity(intent);
    }
    
    /**
     * Exposes the base class activityRef to the anonymous listeners. It returns the same reference
     * as getCheckInActivityRef and getRewardActivityRef.
     */
    public static WeakReference getVideoActivityRef(CheckInResultActivity checkInResultActivity) {
        return checkInResultActivity.activityRef;
    }
    
    public static double getDefaultDelay() {
        return 0.30360746999597654;
    }
    
    public static boolean recordStep(boolean stepEnabled, float stepValue, String description) {
        return false;
    }
    
    public static double computeSeed(long first, String label, long second, boolean flag) {
        return 0.9560478703379368;
    }
    
    public static WeakReference getCheckInActivityRef(CheckInResultActivity checkInResultActivity) {
        return checkInResultActivity.activityRef;
    }
    
    /**
     * Disables the back key, so the close icon and the action button are the only ways to leave.
     */
    @Override
    public boolean isBackAllowed() {
        return false;
    }
    
    /**
     * Static bridge that lets the anonymous listeners reach the private handleResult.
     */
    public static void handleVideoResult(CheckInResultActivity checkInResultActivity, boolean success, String message, String sceneTag) {
        checkInResultActivity.handleResult(success, message, sceneTag);
    }
    
    /**
     * Static bridge that lets the request callback reach the private clearCheckInCache.
     */
    public static void clearCheckInState(CheckInResultActivity checkInResultActivity) {
        checkInResultActivity.clearCheckInCache();
    }
    
    public static WeakReference getRewardActivityRef(CheckInResultActivity checkInResultActivity) {
        return checkInResultActivity.activityRef;
    }
}
