/*
 * Shows a newcomer reward screen for the pending reward held by SplashFlowManager, displays its
 * coin amount, optionally runs a countdown, and walks the user through an ad step before claiming.
 * onInit reads the reward and a first-show flag from MMKV, fills the texts, wires the tap and
 * close handlers, starts countdown ticks on the shared handler, and requests a config whose
 * response picks the feed ad. The countdown end or a tap goes through loadRewardVideo and
 * delayedRewardJump to showRewardPage. showRewardPage either claims at once or opens an interim
 * activity and shows a rewarded video two seconds later. The video result reaches
 * requestRewardAndOpen, which sends the claim request and opens a result screen on success.
 */
package belleto.cmilnonh4.uebey1.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.adsdk.widget.feed.FeedAdView;
import com.adsdk.widget.feed.NativeFeedAdView;
import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import com.app.module.R;
import app.sdk.newcomer.base.result.RewardResultDialog;
import app.client.core.flow.SplashFlowManager;

import com.tencent.mmkv.MMKV;

import java.util.Locale;

import org.json.JSONObject;

import ads.util.AdListeners;

import app.ads.AdGate;

import app.sdk.ApiClient;
import app.sdk.ServiceManager;

import app.util3.ToastUtil;
import app.util3.WebRequest;

import popup.config.AdDialog;

import model.AdConfig2;

import app.build.StringDecoder;

import reward.RewardReporter;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 新人福利弹窗
 */
public class NewcomerRewardDialog extends BaseActivity {

    /**
     * Set in onInit, and every later method dereferences it, so they rely on onInit having passed
     * its null and validity checks.
     */
    private AdConfig2 rewardInfo;
    /**
     * Decremented once per countdown tick; onCountdownClick reads it to tell whether the tap came
     * after the countdown ran out.
     */
    private int countdownSeconds;
    /**
     * True only for the display that found the MMKV flag unset or true; it is sent with every stat
     * report.
     */
    private boolean showGuide;
    /**
     * Set when a feed ad shows while the reward has a countdown; the next tick then ends the
     * countdown early and moves on to the video step.
     */
    private boolean rewardEarned;
    private LinearLayout countdownLayout;
    /**
     * Assigned only when the reward has a close button, so it can stay null, which showRewardPage
     * checks for.
     */
    private ImageView closeButton;

    @Override
    public int getLayoutId() {
        // The same video-mode flag later picks the result screen in the claim request's onSuccess.
        return SplashFlowManager.getInstance().isVideoMode() ? R.layout.pub_newcomer_4_dialog_newcomer_reward_v1 : R.layout.pub_newcomer_4_dialog_newcomer_reward;
    }

    @Override
    public boolean isBackAllowed() {
        return false;
    }

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // A missing reward shows a toast and an invalid one exits silently; both pass true to
        // finishWithResult, while the claim path passes false.
        rewardInfo = SplashFlowManager.getInstance().getPendingReward();
        if (rewardInfo == null) {
            ToastUtil.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishWithResult(true);
            return;
        }
        if (!rewardInfo.isValid()) {
            finishWithResult(true);
            return;
        }

        int totalCoins = rewardInfo.rewardCoins;
        MMKV kv = MMKV.defaultMMKV();
        // The key defaults to true when absent and is then written false, so only this display
        // sees true; showGuide keeps the value read before the write.
        showGuide = kv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        if (showGuide) {
            kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
        reportRewardStat(totalCoins, StringDecoder.decode(new byte[]{}, new byte[]{}));

        String coinStr;
        String unitStr;
        float displayAmount;

        // Amounts above 10000 are scaled down with their own unit, e.g. 25000 coins gives 2.5.
        // Exactly 10000 takes the else branch and is shown unscaled. displayAmount carries the
        // shown value on to the result screens.
        if (totalCoins > 10000) {
            displayAmount = totalCoins / 10000.0f;
            coinStr = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), displayAmount);
            unitStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            displayAmount = totalCoins;
            coinStr = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), totalCoins);
            unitStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        setTextView(R.id.tv_money, coinStr);
        setTextView(R.id.tv_unit, unitStr);
        setTextViewStyle(R.id.tv_desc, R.string.pub_newcomer_4_np_reward_btn_tips);
        countdownLayout = findViewById(R.id.ll_countdown);
        QfqFunctionUtil.setClickEvent(countdownLayout, () -> onCountdownClick(totalCoins, displayAmount, unitStr));

        // The video icon is hidden for locked rewards, matching showRewardPage, where locked
        // rewards skip the video ad.
        findViewById(R.id.iv_countdown_video).setVisibility(rewardInfo.isLocked() ? View.GONE : View.VISIBLE);

        if (rewardInfo.hasCountdown) {
            countdownSeconds = rewardInfo.getCountdownSeconds();
            // The first tick runs at once and each later tick reposts itself one second on. For 3
            // seconds the label shows 3, 2, 1, then 0, and loadRewardVideo starts after about
            // three seconds. A tick that finds rewardEarned set jumps straight to that step and
            // clamps a negative count to 0.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (countdownSeconds <= 0 || rewardEarned) {
                        setTextView(R.id.tv_countdown, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (countdownSeconds < 0) ? 0 : countdownSeconds));
                        loadRewardVideo(displayAmount, unitStr);
                    } else {
                        setTextView(R.id.tv_countdown, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdownSeconds));
                        countdownSeconds--;
                        handler.postDelayed(this::run, 1000);
                    }
                }
            });
        } else {
            setTextView(R.id.tv_countdown, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (rewardInfo.hasCloseButton) {
            closeButton = findViewById(R.id.iv_close);
            QfqFunctionUtil.setClickEvent(closeButton, () -> onCloseClicked());
            // The close button appears after two seconds, but any handler clear before then, as in
            // loadRewardVideo, cancels the reveal and leaves it hidden.
            handler.postDelayed(() -> showCloseButton(), 2000);
        }
        // The config response decides which feed view loads; loadFeedAd then also starts the
        // video, banner or reward ad.
        ServiceManager.getConfigService().requestConfig(object -> loadFeedAd(object));

        setTextViewStyle(R.id.tv_reward_tip, R.string.pub_newcomer_4_np_reward_video_tips);
    }

    private void showCloseButton() {
        closeButton.setVisibility(View.VISIBLE);
    }

    private void onCloseClicked() {
        // Stops the countdown and any pending close-button reveal while the close dialog is shown;
        // nothing in this class restarts them.
        handler.removeCallbacksAndMessages(null);
        ServiceManager.getAdService().showDialog(new AdDialog(activityRef.get()).setContent(StringDecoder.decode(new byte[]{}, new byte[]{})), new RewardReporter(this));
    }

    private void onCountdownClick(int totalCoins, float displayAmount, String unitStr) {
        // The reported button label differs only when the reward has a countdown and it has
        // already reached zero.
        reportRewardStat(totalCoins, rewardInfo.hasCountdown && countdownSeconds <= 0 ? new String(Base64Utils.decode(StringDecoder.decode(new byte[]{}, new byte[]{}))) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadRewardVideo(displayAmount, unitStr);
    }

    private void loadRewardVideo(float displayAmount, String unitStr) {
        // Clears pending ticks so the countdown cannot start this step a second time.
        handler.removeCallbacksAndMessages(null);
        // onStatus moves on unless onResult has already fired. onResult shows the reward ad and
        // moves on one second later. Both paths go through delayedRewardJump.
        if (rewardInfo.useVideoAd && !AdGate.getInstance().isIgnoringAds()) {
            ServiceManager.getAdService().loadWithStatus(activityRef.get(), StringDecoder.decode(new byte[]{}, new byte[]{}), new AdListeners.StatusListener() {
                private boolean finished;

                @Override
                public void onStatus(int status) {
                    if (!finished) {
                        delayedRewardJump(displayAmount, unitStr);
                    }
                }

                @Override
                public void onResult(String adPosition, String title, String desc) {
                    finished = true;
                    showRewardAd();
                    handler.postDelayed(() -> delayedRewardJump(displayAmount, unitStr), 1000);
                }
            });
        } else {
            delayedRewardJump(displayAmount, unitStr);
        }
    }

    private void showRewardAd() {
        AdGate.getInstance().showAdForType(activityRef.get(), getAdPosition(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private int getAdPosition() {
        // Uses -1 as the position when ads are ignored, otherwise the reward's own ad scene.
        return AdGate.getInstance().isIgnoringAds() ? -1 : rewardInfo.getAdScene();
    }

    private void showRewardVideoAd(float displayAmount, String unitStr) {
        // Both the video's onResponse and the banner listener's onVisibilityChanged route their
        // reward flag into reportAndJump.
        AdGate.getInstance().showAdWithCallback(activityRef.get(), getAdPosition(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false, null, new AdListeners.VideoListener() {
            @Override
            public void onResponse(boolean isReward, String errorMsg) {
                reportAndJump(displayAmount, unitStr, isReward, errorMsg);
            }

            @Override
            public void onVideoShow(String position) {
                AdGate.getInstance().showBanner(activityRef.get());
            }
        }, new AdListeners.BannerListener() {
            @Override
            public void onAdShow() {
                AdGate.getInstance().showBanner(activityRef.get());
            }

            @Override
            public void onVisibilityChanged(boolean isReward) {
                reportAndJump(displayAmount, unitStr, isReward, null);
            }
        });
    }

    private void reportAndJump(float displayAmount, String unitStr, boolean isReward, String message) {
        // Claims or dismisses first, then updates user info with the message, which is null when
        // the call comes from the banner path.
        requestRewardAndOpen(isReward, displayAmount, unitStr);
        ServiceManager.getUserService().updateUserInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), message, null);
    }


    private void loadFeedAd(JSONObject response) {
        // With splash ads blocked, no feed ad is loaded and the countdown runs its full length.
        if (AdGate.getInstance().isSplashAdBlocked()) {
            rewardEarned = false;
        } else {
            // The config flag picks the native feed view over the standard one. Either view sets
            // rewardEarned on show only when the reward has a countdown: the native listener
            // checks this inside, and the standard view only gets a listener in that case.
            if (response != null && response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                NativeFeedAdView nativeAdView = findViewById(R.id.qfq_native_feed);
                if (nativeAdView != null) {
                    nativeAdView.setListener(new AdListeners.InterstitialListener() {
                        @Override
                        public <T> void onAdShow(T bindObject) {
                            if (rewardInfo.hasCountdown) {
                                rewardEarned = true;
                            }
                        }

                        @Override
                        public void onError(int code, String message) {
                            nativeAdView.setVisibility(View.GONE);
                        }
                    });
                    nativeAdView.setupMainImage();
                }
            } else {
                FeedAdView feedAdView = findViewById(R.id.qfq_feed);
                if (feedAdView != null) {
                    if (rewardInfo.hasCountdown) {
                        feedAdView.setListener(new AdListeners.SplashListener() {
                            @Override
                            public void onAdShow() {
                                rewardEarned = true;
                            }
                        });
                    }
                    feedAdView.setVisibility(View.VISIBLE);
                    feedAdView.loadAd();
                }
            }
        }
        // Runs whichever feed branch was taken: video rewards go to the video service, locked ones
        // get a banner, and the rest get the reward ad.
        if (!AdGate.getInstance().isIgnoringAds()) {
            if (rewardInfo.useVideoAd) {
                ServiceManager.getVideoService().showVideo(activityRef.get(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (rewardInfo.isLocked()) {
                    AdGate.getInstance().showBanner(activityRef.get());
                } else {
                    showRewardAd();
                }
            }
        }
    }

    private void requestRewardAndOpen(boolean isVideoReward, float coins, String coinUnit) {
        AdGate.getInstance().showBanner(activityRef.get());
        // A false flag skips the request and finishes through dismissDialog.
        if (isVideoReward) {
            // On success, onSuccess opens the result screen with the formatted amount and unit,
            // and onFinish closes this screen. On failure, onFinish stores a false dismissed flag
            // and finishes; custom responses toast the server message or a fallback.
            WebRequest.createSync(ServiceManager.getBrowserService().getAppKey(), StringDecoder.decode(new byte[]{}, new byte[]{})).send(new ApiClient.RequestCallback<JSONObject>() {
                @Override
                public Class<JSONObject> getClazz() {
                    return JSONObject.class;
                }

                @Override
                public void onFinish(boolean success) {
                    if (success) {
                        NewcomerRewardDialog.this.finish();
                    } else {
                        finishWithResult(false);
                    }
                }

                @Override
                public void onCustomResponse(int code, String message, JSONObject data) {
                    ToastUtil.showToast(TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message);
                }

                @Override
                public void onSuccess(JSONObject data) {
                    Intent intent;
                    if (SplashFlowManager.getInstance().isVideoMode()) {
                        intent = new Intent(activityRef.get(), RewardResultDialog.class);
                    } else {
                        intent = new Intent(activityRef.get(), NewcomerRewardActivity.class);
                    }
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), coins));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), coinUnit);
                    startActivity(intent);
                    QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}))).params(StringDecoder.decode(new byte[]{}, new byte[]{}), MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), true)).params(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).send();
                }
            });
        } else {
            dismissDialog(false);
        }
    }

    private void showRewardPage(float displayAmount, String unitStr) {
        // Stops further taps and hides the close button so the claim cannot be started again or
        // the screen closed mid-claim.
        countdownLayout.setClickable(false);
        if (closeButton != null) {
            closeButton.setVisibility(View.INVISIBLE);
        }
        // Locked rewards, or ignored ads, claim at once with the reward flag set. Otherwise the
        // interim activity opens now and the rewarded video is shown two seconds later.
        if (rewardInfo.isLocked() || AdGate.getInstance().isIgnoringAds()) {
            requestRewardAndOpen(true, displayAmount, unitStr);
        } else {
            handler.postDelayed(() -> showRewardVideoAd(displayAmount, unitStr), 2000);
            Intent intent = new Intent(this, VideoRewardTempActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), displayAmount, unitStr));
            startActivity(intent);
        }
    }

    private void delayedRewardJump(float displayAmount, String unitStr) {
        // Four paths arrive here: countdown end, tap, ad status and ad result. Pending handler
        // work is cleared first, then showRewardPage runs via QfqFunctionUtil.throttle with an 800
        // ms argument.
        handler.removeCallbacksAndMessages(null);
        QfqFunctionUtil.throttle(StringDecoder.decode(new byte[]{}, new byte[]{}), () -> showRewardPage(displayAmount, unitStr), 800);
    }

    /**
     * 向事件发送服务器，上报金额统计数据
     */
    private void reportRewardStat(int rewardCoins, String buttonText) {
        // Sends the coin amount, the first-show flag and the button label as one event.
        QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{})).params(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardCoins).params(StringDecoder.decode(new byte[]{}, new byte[]{}), showGuide).params(StringDecoder.decode(new byte[]{}, new byte[]{}), buttonText).send();
    }

    private void dismissDialog(boolean isVideoMode) {
        finishWithResult(false);
    }

    /**
     * Stores the flag in SplashFlowManager before finishing; onInit's early exits pass true, and
     * the claim path passes false.
     */
    private void finishWithResult(boolean isVideoMode) {
        // 设置完成状态标志
        SplashFlowManager.getInstance().setDismissedFlag(isVideoMode);
        finish();
    }


    /**
     * Public entry that lets other code end this screen through dismissDialog.
     */
    public void setDismissed(boolean isVideoMode) {
        dismissDialog(isVideoMode);
    }
}
