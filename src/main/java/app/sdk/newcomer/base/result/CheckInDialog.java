/*
 * Runs a sign-in popup screen on top of SignInBaseActivity. When the base class calls onFeedDone,
 * it starts a rotating broadcast line and shows a red-packet button, a normal button or both,
 * according to signInInfo. A tap, or a five-second auto countdown when signInInfo.autoRun is set,
 * leads to an interstitial or reward ad and then a reward request. Ad and server callbacks end
 * either in a CheckinResultDialog popup or in closeActivity. State inherited from the base class
 * (handler, refreshTask, retryCount, paused, feedLoaded, adShown, countDownTimer) links the timers
 * and callbacks, and an auto action that fires while paused is replayed by onResume.
 */
package app.sdk.newcomer.base.result;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pub.newcomer.main.AppResources;
import belleto.cmilnonh4.uebey1.checkin.VideoRewardTempActivity;
import client.reward.main.checkin.activity.SignInBaseActivity;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

import ads.util.AdVideoHelper.AdLoadCallback;

import app.ads.AdGate;

import app.sdk.ApiClient;
import app.sdk.ServiceManager;

import app.util3.ScreenUtil;
import app.util3.ToastUtil;
import app.util3.WebRequest;

import popup.config.PopupBuilder;

import app.build.StringDecoder;

import callbacks.AdListener;
import callbacks.IndexDataRepository;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CheckInDialog extends SignInBaseActivity {

    /**
     * Both buttons are looked up in onFeedDone, and every refresh method dereferences them, so
     * refreshViews must not run before that lookup.
     */
    private ImageButton redPacketButton;
    private Button normalButton;

    /**
     * 创建循环缩放的呼吸动画
     *
     * @param view 播放动画的控件
     */
    private void animScaleIn(View view) {
        // A null view is ignored, so callers can pass a button that was not found in the layout.
        if (view == null) {
            return;
        }
        // Grows the view from 100% to 110% around its own centre; with REVERSE and INFINITE, one
        // grow-and-shrink cycle takes 2 x 500 ms = 1 s and never ends on its own.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1, 1.1f,
                1, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(500L);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        // Dims from full opacity to 90% over the same 500 ms reversing cycle, so the fade runs in
        // step with the scale pulse.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.9f);
        alphaAnimation.setDuration(500L);
        alphaAnimation.setRepeatCount(1);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setFillAfter(true);

        // The set shares one interpolator between both animations, which keeps the scale and the
        // fade phases aligned.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        // Drops any running animation first, so a second refreshViews call restarts the pulse from
        // its start instead of stacking a new set on an old one.
        view.clearAnimation();
        view.startAnimation(animationSet);
    }

    // 循环刷新播报文字的任务
    private Runnable textRunnable;
    // 播报刷新间隔（秒）
    private int delaySeconds;

    /**
     * Renders one broadcast line and then reposts itself on the handler, so a single call starts
     * an endless loop that refreshes every 2 to 5 seconds.
     */
    private void showRandomBroadcast() {
        Random random = new Random();

        // 1. 生成随机字母（6个）+ 随机数字（100-998）
        String randomLetters = "";
        // Math.random() is in [0, 1), so 97 + r * 26 truncates to a code from 97 to 122 ('a' to
        // 'z'); for example r = 0.5 gives 110, which is 'n'.
        for (int i = 0; i < 6; i++) {
            char c = (char) (97 + Math.random() * 26); // 小写字母
            randomLetters += c;
        }
        // nextInt(899) returns 0 to 898, so the number is always three digits, from 100 to 998.
        int randomNum = 100 + random.nextInt(899);

        // 2. 按概率选金额
        int probability = random.nextInt(100);
        String money;

        // probability is an int from 0 to 99, so each fractional bound acts as its floor. The
        // buckets are 0-15 (16%), 16-23 (8%), 24-32 (9%), 33-41 (9%), 42-61 (20%), 62-70 (9%),
        // 71-80 (10%) and 81-99 (19%); for example, 50 lands in the fifth branch.
        if (probability <= 15) {
            money = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (probability <= 23.75) {
            money = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (probability <= 32.5) {
            money = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (probability <= 41.25) {
            money = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (probability <= 61.25) {
            money = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (probability <= 70) {
            money = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (probability <= 80) {
            money = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            money = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // 3. 拼接完整文字
        String fullText = StringDecoder.decode(new byte[]{}, new byte[]{}) + randomLetters + randomNum + StringDecoder.decode(new byte[]{}, new byte[]{}) + money + StringDecoder.decode(new byte[]{}, new byte[]{});

        // 4. 设置金额颜色
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        // The colour span starts at the fixed offset 14 and covers money.length() characters, so
        // it colours the amount only if the text before it is exactly 14 characters long. A
        // fullText shorter than 14 + money.length() would make setSpan throw.
        builder.setSpan(
                new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}))),
                14, 14 + money.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // 5. 显示到播报 TextView
        setTextView(AppResources.id.broastTv, builder);

        // 随机延迟
        delaySeconds = random.nextInt(4) + 2;

        // Removing the pending post before scheduling a new one keeps a single broadcast loop
        // running, even if onFeedDone runs again.
        if (textRunnable != null) {
            handler.removeCallbacks(textRunnable);
        }

        textRunnable = () -> showRandomBroadcast();
        // delaySeconds is nextInt(4) + 2, so the next refresh comes 2000 to 5000 ms later; for
        // example, a draw of 1 gives 3 s = 3000 ms.
        handler.postDelayed(textRunnable, delaySeconds * 1000);
    }

    /**
     * Base-class hook that runs once the screen content is ready; the buttons must be found before
     * refreshViews touches them.
     */
    @Override
    public void onFeedDone() {
        redPacketButton = findViewById(AppResources.id.btn_red_packet);
        normalButton = findViewById(AppResources.id.btn_normal);
        showRandomBroadcast();
        refreshViews();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_newcomer_4_dialog_checkin_v1;
    }

    /**
     * Only one of the two refresh methods can start an auto countdown: the red-packet path needs
     * signInInfo.redPacket, and the normal path auto-runs only without it. So refreshTask and
     * retryCount are never claimed by both.
     */
    private void refreshViews() {
        refreshRedPacketButton();
        refreshNormalButton();
    }

    private void refreshRedPacketButton() {
        // Without a red packet, this button stays hidden and the normal button handles sign-in
        // alone.
        if (!signInInfo.redPacket) {
            redPacketButton.setVisibility(View.GONE);
            return;
        }
        // retryCount = 5 with an immediate post means ticks at 0, 1, 2, 3 and 4 s count down to 0,
        // and the tick at 5 s calls tryClaim(true). If adShown becomes true first, the next tick
        // claims at once.
        if (signInInfo.isReady()) {
            redPacketButton.setBackgroundResource(AppResources.mipmap.pub_newcomer_4_checkin_v1_sign_red_btn);
            animScaleIn(redPacketButton);

            if (signInInfo.autoRun) {
                retryCount = 5;
                refreshTask = () -> onCountdownTick();
                handler.post(refreshTask);
            }
        } else {
            // When not ready, the button shows the alternative image without the pulse but stays
            // clickable; tryClaim then reports the tap and closes the screen.
            redPacketButton.setBackgroundResource(AppResources.mipmap.pub_newcomer_4_checkin_v1_sign_more_btn);
        }
        QfqFunctionUtil.setClickEvent(redPacketButton, () -> onRedPacketClick());
        redPacketButton.setVisibility(View.VISIBLE);
    }

    private void refreshNormalButton() {
        // The normal button is hidden when sign-in is disabled, or when a red packet exists but is
        // not ready, which leaves the red-packet button on its own.
        if (!signInInfo.enabled || (signInInfo.redPacket && !signInInfo.isReady())) {
            normalButton.setVisibility(View.GONE);
            return;
        }
        // Next to a red packet, the normal button becomes a plain text link with no background;
        // the count is formatted into the label only when redPacketCount is above 0.
        if (signInInfo.redPacket) {
            normalButton.setBackground(null);
            if (signInInfo.redPacketCount > 0) {
                normalButton.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), signInInfo.redPacketCount));
            } else {
                normalButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Without a red packet, this button carries the main action: a ready state pulses and
            // may start the onAutoCountdown countdown, and a not-ready state shows the alternative
            // image.
            if (!signInInfo.isReady()) {
                normalButton.setBackgroundResource(AppResources.mipmap.pub_newcomer_4_checkin_v1_sign_more_btn);
            } else {
                animScaleIn(normalButton);
                normalButton.setBackgroundResource(AppResources.mipmap.pub_newcomer_4_checkin_v1_sign_normal_btn);
                if (signInInfo.autoRun) {
                    retryCount = 5;
                    refreshTask = () -> onAutoCountdown();
                    handler.post(refreshTask);
                }
            }
            // The text is cleared because the background image carries the label in this branch.
            normalButton.setText(null);
        }
        // The cast requires the button's parent to be a LinearLayout. The top margin is 2 dp when
        // the button sits under the red-packet button and 18 dp when it stands alone.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) normalButton.getLayoutParams();
        layoutParams.topMargin = ScreenUtil.dpToPx(this, signInInfo.redPacket ? 2.0f : 18.0f);
        normalButton.setLayoutParams(layoutParams);
        normalButton.setVisibility(View.VISIBLE);
        QfqFunctionUtil.setClickEvent(normalButton, () -> onNormalClick());
    }

    /**
     * Red-packet taps go to tryClaim and normal taps go to startVideoAd, both with isAutoRun
     * false, so a tap made while paused is dropped rather than deferred.
     */
    private void onRedPacketClick() {
        tryClaim(false);
    }

    private void onNormalClick() {
        startVideoAd(false);
    }

    /**
     * Same five-tick countdown as onCountdownTick, but it ends in startVideoAd instead of a claim;
     * adShown from the base class cuts the wait short.
     */
    private void onAutoCountdown() {
        if (retryCount > 0 && !adShown) {
            --retryCount;
            handler.postDelayed(refreshTask, 1000L);
        } else {
            startVideoAd(true);
        }
    }

    private void onCountdownTick() {
        if (retryCount > 0 && !adShown) {
            --retryCount;
            handler.postDelayed(refreshTask, 1000L);
        } else {
            tryClaim(true);
        }
    }

    /**
     * While paused, an auto-run request only sets feedLoaded so that onResume can replay it, and a
     * manual tap is dropped.
     */
    private void startVideoAd(boolean isAutoRun) {
        if (paused) {
            if (isAutoRun) {
                feedLoaded = true;
            }
            return;
        }
        // Clearing feedLoaded and cancelling the pending countdown post makes this action run
        // once, even if a tap and the countdown race.
        feedLoaded = false;
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        if (!signInInfo.isReady()) {
            // If the sign-in state is no longer ready, the screen closes without showing an ad.
            closeActivity();
            return;
        }

        // 展示插屏广告
        AdGate.getInstance().showInterstitial(activityRef.get());
        // The statistics tag tells auto-run apart from tap; requestDefaultReward in the base class
        // continues the flow.
        reportStatistics(0, isAutoRun ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestDefaultReward();
    }

    /**
     * Follows the same pause, replay and cancel rules as startVideoAd, but a ready state leads to
     * a throttled claim, and a not-ready state is reported and closes the screen.
     */
    private void tryClaim(boolean isAutoRun) {
        if (paused) {
            if (isAutoRun) {
                feedLoaded = true;
            }
            return;
        }
        feedLoaded = false;
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        if (signInInfo.isReady()) {
            reportStatistics(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            throttledClaim();
        } else {
            reportStatistics(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            closeActivity();
        }
    }

    private void throttledClaim() {
        // Hands claimReward to QfqFunctionUtil.throttle under one fixed key with a 2000 ms
        // interval, so a tap and the auto countdown both go through the same throttle key.
        QfqFunctionUtil.throttle(StringDecoder.decode(new byte[]{}, new byte[]{}), () -> claimReward(), 2000L);
    }

    private void claimReward() {
        // A direct claim requests the reward right away with no ad result (null json). The other
        // path shows an ad for the task, opens VideoRewardTempActivity with a tip text, and starts
        // the reward video 2 s later.
        if (signInInfo.isDirectClaim()) {
            AdGate.getInstance().showRewardAd(activityRef.get());
            requestReward(false, false, null);
        } else {
            AdGate.getInstance().showAdForType(activityRef.get(), getAdTaskId(), getRewardType(), getSceneTag(), getPlacement());

            // 弹窗激励视频广告
            handler.postDelayed(() -> showRewardVideo(), 2000L);

            String rewardTips;
            // Days 4 and 7 have fixed tip texts. Any other day reads its coins from the zero-based
            // dayStates list at currentDay - 1; for example, currentDay 2 reads index 1, and 300
            // coins there are formatted into the tip. A value of 0 or less uses the generic tip.
            switch (signInInfo.currentDay) {
                case 4:
                    rewardTips = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 7:
                    rewardTips = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                default:
                    int coins = signInInfo.dayStates.get(signInInfo.currentDay - 1);
                    if (coins > 0) {
                        rewardTips = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), coins);
                    } else {
                        rewardTips = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    break;
            }

            Intent intent = new Intent(activityRef.get(), VideoRewardTempActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardTips);
            startActivity(intent);
        }
    }

    private void showRewardVideo() {
        // When the video shows, the reward ad is shown as well; the final response goes to
        // onAdCompleted, which decides between requesting the reward and closing.
        AdGate.getInstance().showAdWithCallback(activityRef.get(),
                getAdTaskId(), getRewardType(), getSceneTag(), getPlacement(), false, null, new AdLoadCallback() {
                    @Override
                    public void onVideoShow(String json) {
                        AdGate.getInstance().showRewardAd(activityRef.get());
                    }

                    @Override
                    public void onResponse(boolean result, String json) {
                        onAdCompleted(result, json);
                    }
                }, new AdListener(this));
    }

    /**
     * A successful ad passes its json on to the base class's requestReward; a failed or skipped ad
     * closes the screen.
     */
    private void onAdCompleted(boolean result, String json) {
        if (result) {
            requestReward(false, false, json);
        } else {
            closeActivity();
        }
    }

    /**
     * Adapter for callers that report only a boolean; it forwards null as the ad json.
     */
    private void onAdCompletedWith(boolean result) {
        onAdCompleted(result, null);
    }

    private String getRewardType() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private String getSceneTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private String getPlacement() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private int getAdTaskId() {
        // Returns -1 instead of the task id while AdGate reports that ads are ignored.
        return AdGate.getInstance().isIgnoringAds() ? -1 : signInInfo.taskId;
    }

    private String getPageName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onRewardReady() {
        // Nothing to do
    }

    /**
     * Public entry points that forward unchanged to the private handlers below.
     */
    public void onRewardResponse(String json, boolean result) {
        onRewardResult(json, result);
    }

    public void onAdResult(boolean result) {
        onAdCompletedWith(result);
    }

    /**
     * The json argument here is the task id from onVerifyResult. The inner callbacks name their
     * own argument response, so submitCheckIn still receives the outer json. A successful view
     * submits the check-in; a failure shows a toast and closes.
     */
    private void requestVideoReward(String json) {
        AdGate.getInstance().showAdWithDefaults(activityRef.get(),
                getAdTaskId(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), getPlacement(), () -> onRewardClaimed(json), new AdLoadCallback() {
                    @Override
                    public void onVideoShow(String response) {
                        AdGate.getInstance().showRewardAd(activityRef.get());
                    }

                    @Override
                    public void onResponse(boolean result, String response) {
                        if (result) {
                            submitCheckIn(json);
                        } else {
                            ToastUtil.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            closeActivity();
                        }
                    }
                }, new IndexDataRepository(this, json));
    }

    /**
     * Shows the reward ad and submits the same json that the ad request was made with.
     */
    private void onRewardClaimed(String json) {
        AdGate.getInstance().showRewardAd(activityRef.get());
        submitCheckIn(json);
    }

    private void submitCheckIn(String json) {

        // Posts json under one parameter to the browser service's base URL. A custom error
        // response shows the server's message and closes; the success branch decides between a
        // result popup and a toast.
        WebRequest.createSync(ServiceManager.getBrowserService().getBaseUrl(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), json)
                .send(new ApiClient.RequestCallback<JSONObject>() {
                    @Override
                    public Class<JSONObject> getClazz() {
                        return JSONObject.class;
                    }

                    @Override
                    public void onCustomResponse(int code, String errorMessage, JSONObject data) {
                        ToastUtil.showToast(errorMessage);
                        closeActivity();
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        // A null data object counts as 0 coins, which falls through to the
                        // toast-and-close branch.
                        int coins = (data != null) ? data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) : 0;
                        if (coins > 0) {
                            String amount;
                            String unit;
                            // Amounts above 10000 are shown scaled down by 10000 with a second
                            // unit, so 25000 becomes 2.5f in the decoded format; exactly 10000 or
                            // less is shown as the raw count, such as 800.
                            if (coins > 10000) {
                                amount = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), coins / 10000.0f);
                                unit = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                amount = String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}), coins);
                                unit = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            CheckinResultDialog.launchWithUrl(
                                    activityRef.get(),
                                    new PopupBuilder()
                                        .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .setRewardCount(amount)
                                        .setRewardUnit(unit)
                                            .setAdCode(getPageName())
                                        .setText1(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .setText2(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .setTime(1)
                                        .setNoCache(true),
                                    getClassName(),
                                    message -> onPopupClosed(message)
                            );
                        } else {
                            ToastUtil.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            closeActivity();
                        }
                    }

                    // Dismissing the result popup closes this screen whatever message it returns.
                    private void onPopupClosed(String message) {
                        closeActivity();
                    }
                });
    }

    @Override
    public void setDayState(int index, int coins) {
        // index is 1-based and maps to dayViews[index - 1]. Days 3 and 7 have no coin text, and
        // day 7 uses the larger background images.
        View dayItem = dayViews[index - 1];
        TextView title = dayItem.findViewById(AppResources.id.tv_day_title);
        ImageView image = dayItem.findViewById(AppResources.id.iv_day_bg);
        boolean isSpecial = index == 7;
        if (index != 3 && index != 7) {
            TextView coinText = dayItem.findViewById(AppResources.id.tv_day_coin);
            coinText.setText(String.valueOf(coins));
        }

        // The current day, while its countdown is above 0, shows a green title with the seconds
        // and a looping Lottie animation. The isAnimating check keeps repeated refreshes from
        // restarting that animation.
        if (index == signInInfo.currentDay && signInInfo.countdownSeconds > 0) {
            title.setBackgroundResource(isSpecial ? AppResources.mipmap.pub_newcomer_4_checkin_v1_day_bottom_green_big : AppResources.mipmap.pub_newcomer_4_checkin_v1_day_bottom_green);
            title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + signInInfo.countdownSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LottieAnimationView lottieView = dayItem.findViewById(AppResources.id.lv_day);
            if (!lottieView.isAnimating()) {
                lottieView.setVisibility(View.VISIBLE);
                lottieView.playAnimation();
                lottieView.setRepeatCount(ValueAnimator.INFINITE);
            }
            image.setImageResource(isSpecial ? AppResources.mipmap.pub_newcomer_4_checkin_v1_day_ten_red : index == 3 ? AppResources.mipmap.pub_newcomer_4_checkin_v1_day_five_red : AppResources.mipmap.pub_newcomer_4_checkin_v1_day_normal_light);
        } else {
            // Days after currentDay get an orange title with their formatted number. All other
            // days, including the current day once its countdown is 0, get the gray title and dark
            // images; for example, with currentDay 3 and no countdown, day 3 is gray and day 4 is
            // orange.
            if (index > signInInfo.currentDay) {
                title.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), index));
                title.setBackgroundResource(isSpecial ? AppResources.mipmap.pub_newcomer_4_checkin_v1_day_bottom_orange_big : AppResources.mipmap.pub_newcomer_4_checkin_v1_day_bottom_orange);
                image.setImageResource(index == 7 ? AppResources.mipmap.pub_newcomer_4_checkin_v1_day_ten_red : index == 3 ? AppResources.mipmap.pub_newcomer_4_checkin_v1_day_five_red : AppResources.mipmap.pub_newcomer_4_checkin_v1_day_normal_light);
            } else {
                title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                title.setBackgroundResource(isSpecial ? AppResources.mipmap.pub_newcomer_4_checkin_v1_day_bottom_gray_big : AppResources.mipmap.pub_newcomer_4_checkin_v1_day_bottom_gray);
                image.setImageResource(index == 7 ? AppResources.mipmap.pub_newcomer_4_checkin_v1_day_ten_gray : index == 3 ? AppResources.mipmap.pub_newcomer_4_checkin_v1_day_five_gray : AppResources.mipmap.pub_newcomer_4_checkin_v1_day_normal_dark);
            }
        }
    }

    @Override
    public void onSignInResult(boolean success, JSONObject data) {
        // The day-grid container is hidden so that only the result popup is visible. data must be
        // non-null, because it is read before success is checked.
        findViewById(AppResources.id.ll_parent).setVisibility(View.INVISIBLE);
        int baseCoins = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (success) {
            // A missing popup object gives an empty task id and a multiplier of 0, and both values
            // are still passed on to the popup.
            JSONObject popupData = data.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String taskId = popupData != null ? popupData.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
            int multiplier = popupData != null ? popupData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) : 0;
            CheckinResultDialog.launchWithUrl(
                    activityRef.get(),
                    new PopupBuilder()
                            .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setRewardCount(baseCoins)
                            .setAdCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setTopText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setText1(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setText2(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setTime(1)
                            .setMultipleCount(multiplier)
                            .setTopData(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setUseTopCloseButton(true)
                            .setNoCache(true),
                    getClassName(),
                    message -> onVerifyResult(taskId, baseCoins, message)
            );
        } else {
            // A failed sign-in shows a plain result popup, and any dismissal closes the screen.
            CheckinResultDialog.launchWithUrl(
                    activityRef.get(),
                    new PopupBuilder()
                            .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setRewardCount(baseCoins)
                            .setAdCode(getPageName())
                            .setText1(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setText2(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setTime(1)
                            .setNoCache(true),
                    getClassName(),
                    message -> dismissOnError(message)
            );
        }
    }

    private void onVerifyResult(String taskId, int baseCoins, String videoResult) {
        // equals is called on the decoded constant, so a null videoResult takes the close branch.
        // A match requests a video reward with the popup's task id and reports baseCoins.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(videoResult)) {
            // 看完广告再领一次奖励
            requestVideoReward(taskId);
            reportStatistics(baseCoins, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            closeActivity();
        }
    }

    private void dismissOnError(String message) {
        closeActivity();
    }

    /**
     * On true, the json is submitted as a check-in; on false, the screen shows a toast and closes.
     */
    private void onRewardResult(String json, boolean shouldClaim) {
        if (shouldClaim) {
            submitCheckIn(json);
        } else {
            ToastUtil.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            closeActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when an auto action was deferred while paused (feedLoaded set) and the screen
        // is no longer paused.
        if (paused || !feedLoaded) {
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String sb;

        sb = StringDecoder.decode(new byte[]{}, new byte[]{}) + signInInfo.redPacket;
        // Replays the deferred action for whichever button owns the flow; both targets clear
        // feedLoaded, so each deferral is replayed once.
        if (signInInfo.redPacket) {
            tryClaim(true);
        } else {
            startVideoAd(true);
        }
    }

    @Override
    public void showDayViews() {
        super.showDayViews();
        TextView checkInInfo = findViewById(AppResources.id.tv_check_in_info);
        long remainSeconds = signInInfo.getRemainingSeconds();
        // The label is hidden when a countdown is configured but no time remains; a
        // countdownSeconds of 0 or less shows a static text instead of a timer.
        if (remainSeconds <= 0 && signInInfo.countdownSeconds > 0) {
            checkInInfo.setVisibility(View.GONE);
        } else {
            checkInInfo.setVisibility(View.VISIBLE);
            if (signInInfo.countdownSeconds <= 0) {
                checkInInfo.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Any earlier timer is cancelled so that two timers never write to the same label
                // after repeated showDayViews calls.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The extra 300 ms makes the first tick land just above a whole second; for
                // example, 10 s remaining gives 10300 ms, and (int) 10300 / 1000 shows 10 rather
                // than 9.
                CountDownTimer timer = new CountDownTimer(remainSeconds * 1000 + 300, 1000) {
                    @Override
                    public void onTick(long millis) {
                        checkInInfo.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDuration((int) millis / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // Zeroing remainSeconds before refreshViews lets the buttons redraw for
                        // the finished countdown.
                        signInInfo.remainSeconds = 0;
                        refreshViews();
                    }
                };
                countDownTimer = timer.start();
            }
        }
    }
}
