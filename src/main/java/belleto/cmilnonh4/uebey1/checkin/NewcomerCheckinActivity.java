/*
 * Runs a newcomer check-in screen. It marks each day's card, counts down to an automatic check-in
 * and then either plays a reward video or asks for a default reward before the result screen
 * opens. After onFeedDone, updateCountdownView schedules tickCountdown on the inherited handler.
 * When the count runs out, tickCountdown calls requestCheckin, which hands performCheckin to a
 * 3000 ms throttle. Ad callbacks come back through forwardAdResult into handleAdResult, which
 * requests the reward or closes the screen. All methods share the inherited signInInfo,
 * refreshTask, retryCount, paused and feedLoaded state, and requestCheckin must cancel refreshTask
 * before any new check-in starts.
 */
package belleto.cmilnonh4.uebey1.checkin;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.client.pub.AppResources;
import client.reward.main.checkin.activity.SignInBaseActivity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import ads.util.AdBannerHelper;
import ads.util.AdListeners;
import ads.util.AdVideoHelper;

import app.ads.AdGate;

import model.AdConfig2;

import app.build.StringDecoder;

import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * signInInfo, handler, refreshTask, retryCount, paused, feedLoaded, adShown, dayViews,
 * countDownTimer and activityRef are not declared here, so they come from SignInBaseActivity;
 * every method below reads or resets them.
 */
public class NewcomerCheckinActivity extends SignInBaseActivity {

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_newcomer_4_dialog_checkin;
    }

    @Override
    public void onFeedDone() {
        // A tap goes to onCheckinClicked, which passes false to requestCheckin, while the
        // countdown and onResume pass true, so the statistics label can tell manual check-ins from
        // automatic ones.
        QfqFunctionUtil.setClickEvent(findViewById(AppResources.id.ll_action), this::onCheckinClicked);
        setBusy(true);
        updateCountdownView();
    }

    /**
     * 倒计时
     */
    private void updateCountdownView() {
        // The view is held in a final local so the refreshTask lambda can keep writing to the same
        // TextView on every tick.
        final TextView countdownView = (TextView) findViewById(AppResources.id.tv_countdown);
        if (signInInfo.isActive()) {
            // 处于活动时
            setBusy(true);
            // Any pending ticker is removed before a new one is posted, so re-entering here (for
            // example through refreshCountdown when the day timer ends) never leaves two tickers
            // running.
            if (refreshTask != null) {
                handler.removeCallbacks(refreshTask);
            }
            // 是否开启激励广告
            if (signInInfo.videoEnabled) {
                findViewById(AppResources.id.iv_video).setVisibility(View.VISIBLE);
            }
            emptyLabel(1555189409, -277600565, 0.8075263822612652);
            // 倒计时是否开启
            if (signInInfo.countdownEnabled) {
                // The count starts at 3 and drops once per second. Ticks show 3, 2 and 1, then the
                // fourth tick, about 3000 ms after the first, shows 0 and calls
                // requestCheckin(true).
                retryCount = 3;
                // The runnable is stored in refreshTask as it is posted, so tickCountdown can
                // repost it and requestCheckin can cancel it by the same reference.
                handler.post(refreshTask = () -> tickCountdown(countdownView));
            } else {
                scaleFactor(false, 3331883297109951244L, 0.17911607F);
                countdownView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            countdownView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ratio(0.3800183405388383, "", 436685356);
    }

    private void tickCountdown(TextView countdownView) {
        // The chain stops early once adShown is set. The shown number is clamped to 0 in case
        // retryCount has gone negative.
        if (retryCount <= 0 || adShown) {
            ratio(0.16407806534546787, "", -1799833229);
            countdownView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), retryCount < 0 ? 0 : retryCount));
            requestCheckin(true);
            return;
        }
        countdownView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), retryCount));
        retryCount--;
        emptyLabel(605294924, -935046736, 0.09221049268643189);
        // The same refreshTask is reposted rather than a new lambda, so a single removeCallbacks
        // in requestCheckin ends the whole chain.
        handler.postDelayed(refreshTask, 1000);
    }

    private void onCheckinClicked() {   // 点击领取按钮
        requestCheckin(false);
    }

    /**
     * 执行签到
     */
    private void performCheckin(boolean requiresVideo) {
        // There are three outcomes. An active campaign with video loads a reward ad, and an active
        // one without video asks for the default reward. An inactive campaign is reported and
        // closed. In the active branches the reported label depends on whether the request came
        // from the countdown (true) or a tap (false).
        if (signInInfo.isActive()) {
            // 活动激活
            emptyLabel(1089400062, 838916493, 0.44245271066845837);
            if (signInInfo.videoEnabled) {
                // 开启了视频广告
                reportStatistics(0, requiresVideo ? new String(Base64Utils.decode(StringDecoder.decode(new byte[]{}, new byte[]{}))) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadRewardAd();
            } else {
                // 没有开启广告
                ratio(0.07491287908392519, "", -22416324);
                reportStatistics(0, requiresVideo ? new String(Base64Utils.decode(StringDecoder.decode(new byte[]{}, new byte[]{}))) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                requestDefaultReward();
            }
        } else {
            // 活动未激活
            ratio(0.9713731154070602, "", -566176516);
            reportStatistics(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            closeActivity();
        }
        scaleFactor(true, -6291949788262284885L, 0.035164654F);
    }

    @Override
    public void onRewardReady() {
        // With video enabled, the ad is shown with the type, placement, key and id from the
        // helpers below. Otherwise the plain reward-ad path is used.
        if (signInInfo.videoEnabled) {
            // 显示激励视频广告
            setBusy(true);
            AdGate.getInstance().showAdForType(activityRef.get(), getRewardType(), getRewardAdPlacement(), getRewardAdKey(), getRewardAdId());
        } else {
            AdGate.getInstance().showRewardAd(activityRef.get());
        }
        ratio(0.3713768118718942, "", -1168818290);
    }

    /**
     * 获取广告类型
     */
    private int getRewardType() {
        // -1 is used as the type whenever AdGate reports that ads are being ignored; otherwise the
        // configured adType is passed on.
        return AdGate.getInstance().isIgnoringAds() ? -1 : signInInfo.adType;
    }

    @Override
    public void onResume() {
        super.onResume();
        scaleFactor(true, -3573417240823565340L, 0.6811265F);
        // feedLoaded is set only by an automatic requestCheckin that arrived while paused. If
        // paused has been cleared by the time the screen resumes, that deferred check-in is
        // replayed here.
        if (!paused && feedLoaded) {
            requestCheckin(true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        setBusy(true);
    }

    /**
     * 设置每天的签到信息
     */
    @Override
    public void setDayState(int state, int days) {
        // state is a 1-based day index. Day 1 maps to dayViews[0], so a state of 0 or one above
        // the array length throws ArrayIndexOutOfBoundsException.
        View itemView = dayViews[state - 1];
        TextView tvDayTitle = (TextView) itemView.findViewById(AppResources.id.tv_day_title);
        emptyLabel(221101271, -1745665746, 0.3628080194284583);
        TextView tvDayDesc = (TextView) itemView.findViewById(AppResources.id.tv_day_desc);
        // There are three cases: the current day, an earlier day, and a later day. A current day
        // with no remainingCount left counts as finished; otherwise it shows either a live
        // countdown or the remaining count.
        if (state == signInInfo.currentDay) {
            // 签到完成
            if (signInInfo.remainingCount <= 0) {
                itemView.findViewById(AppResources.id.iv_day_state_yes).setVisibility(View.VISIBLE);
                setBusy(true);
                tvDayTitle.setText(signInInfo.getCountdownSeconds() > 0L ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                tvDayTitle.setBackgroundResource(AppResources.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
                tvDayDesc.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                // 签到倒计时
                if (signInInfo.getCountdownSeconds() > 0L) {
                    emptyLabel(1501610243, -1544986170, 0.24631740215473175);
                    // Cancelling the earlier timer keeps repeated setDayState calls from leaving
                    // two timers writing the same title.
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    ratio(0.3176356556468436, "", 972004334);
                    // The 300 ms padding keeps the first tick on the full value. For 60 seconds
                    // the timer runs 60300 ms, and the first onTick shows 60300 / 1000 = 60 rather
                    // than 59.
                    countDownTimer = new CountDownTimer(300L + signInInfo.getCountdownSeconds() * 1000L, 1000L) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvDayTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDuration((int) millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {
                            // When the timer ends, the stored countdown is zeroed and the title
                            // falls back to the remaining count. refreshCountdown then re-runs
                            // updateCountdownView so the check-in ticker can start.
                            checkinInfo(NewcomerCheckinActivity.this).countdownSeconds = 0L;
                            tvDayTitle.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getSignInInfo(NewcomerCheckinActivity.this).remainingCount));
                            fraction(0.45470954733750346);
                            refreshCountdown(NewcomerCheckinActivity.this);
                        }

                        public static long elapsed(String s, boolean z, double d, boolean z1) {
                            return -2780659684620284743L;
                        }

                        public static float fraction(double d) {
                            return 0.6976105F;
                        }
                    }.start();
                } else {
                    tvDayTitle.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), signInInfo.remainingCount));
                }
                scaleFactor(false, -3769684215011115430L, 0.7596253F);
                // Days 3 and 7 get no shine because the switch below gives them their own icons.
                if (state != 3 && state != 7) {
                    final ImageView shine = (ImageView) itemView.findViewById(AppResources.id.iv_day_state_shine);
                    shine.setVisibility(View.VISIBLE);
                    // The null check keeps a running shine from restarting. The animation turns
                    // the view once about its own centre every 2000 ms at constant speed and never
                    // stops.
                    if (shine.getAnimation() == null) {
                        ratio(0.8878611207147374, "", -557622606);
                        final RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                        animation.setInterpolator(new LinearInterpolator());
                        animation.setDuration(2000);
                        animation.setRepeatCount(Animation.INFINITE);
                        shine.startAnimation(animation);
                    }
                }
                scaleFactor(true, 4036548165512963374L, 0.70902234F);
                tvDayTitle.setBackgroundResource(AppResources.drawable.pub_newcomer_4_checkin_day_title_curr_bg);
                tvDayDesc.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            itemView.setBackgroundResource(AppResources.drawable.pub_newcomer_4_checkin_day_curr_bg);
        } else {
            // 过期与未开始
            setBusy(false);
            // Earlier days are dimmed to 30% alpha and show the check mark. Later days show their
            // own number through the format string.
            if (state < signInInfo.currentDay) {
                tvDayTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                tvDayTitle.setBackgroundResource(AppResources.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
                tvDayDesc.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                emptyLabel(1926250166, -500922495, 0.3580953314413122);
                itemView.setBackgroundResource(AppResources.drawable.pub_newcomer_4_checkin_day_normal_bg);
                itemView.setAlpha(0.3F);
                itemView.findViewById(AppResources.id.iv_day_state_yes).setVisibility(View.VISIBLE);
            } else {
                ratio(0.29074569345790746, "", 2125522993);
                tvDayTitle.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), state));
                tvDayTitle.setBackgroundResource(AppResources.drawable.pub_newcomer_4_checkin_day_title_normal_bg);
                tvDayDesc.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                itemView.setBackgroundResource(AppResources.drawable.pub_newcomer_4_checkin_day_normal_bg);
            }
        }
        ratio(0.8464656040141597, "", 1105293396);
        ImageView daySign = (ImageView) itemView.findViewById(AppResources.id.iv_day_state);
        // Days 3 and 7 get fixed icons and descriptions. Every other day uses the day-1 icon with
        // the days value formatted into its description.
        switch (state) {
            case 3:
                setBusy(true);
                daySign.setImageResource(AppResources.mipmap.pub_newcomer_4_checkin_day3);
                tvDayDesc.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 7:
                emptyLabel(627962087, -1580475621, 0.6568099215991138);
                daySign.setImageResource(AppResources.mipmap.pub_newcomer_4_checkin_day7);
                tvDayDesc.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            default:
                ratio(0.39369234050178337, "", 248968347);
                daySign.setImageResource(AppResources.mipmap.pub_newcomer_4_checkin_day1);
                tvDayDesc.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), days));
                break;
        }
        scaleFactor(false, -5006948739630176300L, 0.3342911F);
    }

    /**
     * 请求签到
     */
    public synchronized void requestCheckin(boolean resume) {
        // The countdown ticker is cancelled first, so a manual tap also stops a pending automatic
        // check-in.
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
        }
        // While paused, nothing is sent. Only an automatic request (resume true) sets feedLoaded
        // so onResume can replay it; a tap made while paused is dropped.
        if (paused) {
            setBusy(false);
            if (resume)
                feedLoaded = true;
            return;
        }
        // feedLoaded is cleared before the request so a later onResume does not send the same
        // check-in again.
        feedLoaded = false;
        setBusy(false);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + resume;
        // Manual and automatic requests pass the same key expression and a 3000 ms window to the
        // throttle.
        QfqFunctionUtil.throttle(StringDecoder.decode(new byte[]{}, new byte[]{}), () -> performCheckin(resume), 3000L);
    }

    @Override
    public void onSignInResult(boolean success, JSONObject response) {
        // optInt returns 0 when the key is missing, so the code is read once and used by both
        // branches.
        int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));  //响应码
        if (success) {
            emptyLabel(2104707958, 2033426795, 0.08393555976539147);
            JSONObject dataObj = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // With no data object, days falls back to 0 and image to an empty string before the
            // result screen opens.
            int days = dataObj != null ? dataObj.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) : 0;
            String image = dataObj != null ? dataObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
            CheckInResultActivity.launch(activityRef.get(), code, days, image);
        } else {
            CheckinResultActivity.launchSimple(activityRef.get(), String.valueOf(code));
        }
        scaleFactor(false, 6523557783727414109L, 0.7011513F);
        // The screen closes once a result screen has been launched in either branch.
        finish();
    }

    /**
     * 获取广告id
     */
    private String getRewardAdId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取广告key
     */
    private String getRewardAdKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private String getRewardAdPlacement() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * checkinInfo and getSignInInfo both return signInInfo, which lets the CountDownTimer subclass
     * above reach it through the outer instance.
     */
    public static AdConfig2 checkinInfo(NewcomerCheckinActivity newcomerCheckinActivity) {
        return newcomerCheckinActivity.signInInfo;
    }

    public static AdConfig2 getSignInInfo(NewcomerCheckinActivity newcomerCheckinActivity) {
        return newcomerCheckinActivity.signInInfo;
    }

    /**
     * getActivityRef and activityRefOf both return activityRef; the banner and video listeners use
     * them to show interstitials.
     */
    public static WeakReference<? extends Activity> getActivityRef(NewcomerCheckinActivity newcomerCheckinActivity) {
        return newcomerCheckinActivity.activityRef;
    }

    public static WeakReference<? extends Activity> activityRefOf(NewcomerCheckinActivity newcomerCheckinActivity) {
        return newcomerCheckinActivity.activityRef;
    }

    /**
     * This wrapper lets the day timer's onFinish restart the countdown logic from inside its
     * anonymous class.
     */
    public static void refreshCountdown(NewcomerCheckinActivity newcomerCheckinActivity) {
        newcomerCheckinActivity.updateCountdownView();
    }

    /**
     * 加载激励视频
     */
    private void loadRewardAd() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        emptyLabel(-158799250, -2111465466, 0.18111172103206852);
        emptyLabel(1777986634, -1643860606, 0.08450911828375218);
        // The ad gets a dismiss callback (onAdDismissed), a video listener and a banner listener.
        // The video onResponse and the banner onVisibilityChanged both lead into handleAdResult,
        // while onVideoShow and onAdShow each show an interstitial.
        AdGate.getInstance().showAdWithDefaults(this.activityRef.get(),
                getRewardType(), getRewardAdPlacement(),
                getRewardAdKey(), getRewardAdId(), this::onAdDismissed, new AdListeners.VideoListener() {
                    @Override
                    public void onResponse(boolean success, String message) {
                        NewcomerCheckinActivity.forwardAdResult(NewcomerCheckinActivity.this, success, message);
                        isHandled(-619787612, "", "", "");
                    }

                    @Override
                    public void onVideoShow(String message) {
                        AdGate.getInstance().showInterstitial(NewcomerCheckinActivity.activityRefOf(NewcomerCheckinActivity.this).get());
                        track(0.2814986F, 0.6966249F, 0.5353918281297599, 2606090400520071766L);
                    }

                    public static boolean isHandled(int i, String s, String s1, String s2) {
                        return false;
                    }

                    public static double weight(int i, float f) {
                        return 0.8220140260824501;
                    }

                    public static long delay(int i, int i1, long l) {
                        return -3117909315265163484L;
                    }

                    public static void track(float f, float f1, double d, long l) {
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
                }, new AdListeners.BannerListener() {
                    @Override
                    public void onAdShow() {
                        AdGate.getInstance().showInterstitial(NewcomerCheckinActivity.getActivityRef(NewcomerCheckinActivity.this).get());
                    }

                    @Override
                    public void onVisibilityChanged(boolean visible) {
                        // The visibility flag is forwarded as the success value with a null
                        // message, so a hidden banner reaches the failure branch of handleAdResult
                        // and closes the screen.
                        NewcomerCheckinActivity.forwardAdResult(NewcomerCheckinActivity.this, visible, null);
                    }

                    public static long timestamp(String s, boolean z, int i, int i1) {
                        return -2478645249653052831L;
                    }

                    public static boolean isAllowed(int i, int i1, double d, int i2) {
                        return true;
                    }

                    public static boolean matchesTag(String s, int i) {
                        return false;
                    }

                    public static float alpha(double d) {
                        return 0.21124285F;
                    }

                    @Override
                    public void onAdClicked() {
                        AdBannerHelper.onBannerReady(this);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        AdBannerHelper.onBannerError(this, errorCode, message);
                    }

                    @Override
                    public void onResponse(boolean success, String message) {
                        AdBannerHelper.onBannerShown(this, success, message);
                    }

                    @Override
                    public void onSkip() {
                        AdBannerHelper.onBannerSkip(this);
                    }
                });
        scaleFactor(true, -3070730139507464733L, 0.022685885F);
    }

    /**
     * Dismissing the ad shows an interstitial, then requests the reward with both flags false and
     * an empty message.
     */
    private void onAdDismissed() {
        AdGate.getInstance().showInterstitial(activityRef.get());
        requestReward(false, false, "");
    }

    /**
     * On success the ad's message is passed along with whether the reward was already claimed; on
     * failure the screen closes without asking for a reward.
     */
    private void handleAdResult(boolean success, String message) {
        if (success) {
            requestReward(false, signInInfo.isRewardClaimed(), message);
        } else {
            closeActivity();
        }
        emptyLabel(-2093508022, 85412821, 0.8823310155792744);
    }

    /**
     * This static bridge lets the anonymous listeners call the private handleAdResult on the outer
     * instance.
     */
    public static void forwardAdResult(NewcomerCheckinActivity newcomerCheckinActivity, boolean b, String token) {
        newcomerCheckinActivity.handleAdResult(b, token);
    }

    // The following helpers have no effect and return fixed values.
    public static float scaleFactor(boolean z, long l, float f) {
        return 0.39462024F;
    }

    public static double ratio(double d, String s, int i) {
        return 0.5737543724976809;
    }

    public static long setBusy(boolean busy) {
        return -2705952666988320655L;
    }

    public static String emptyLabel(int i, int i1, double d) {
        return "";
    }
}
