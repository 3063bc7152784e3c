/*
 * Shows the savings-pot screen. onInit builds the highlighted description, wires the claim and
 * close buttons, observes LocationLiveData and asks it to fetch the pot detail; each value it
 * emits reaches showSavingPot. showSavingPot sets the coin count and the claim button state, and
 * starts a once-per-second countdown that handler5 runs through the reused countdownTask. A claim
 * tap clears canAward and posts to the award endpoint: success opens RewardResultActivity and
 * refetches the detail, while failure restores canAward. onDestroy empties handler5's queue before
 * nulling it, so no pending countdown tick or animation runs afterwards.
 */
package com.evrizo.lucky_group.moneybox;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import ads.EventBuilder;


import config.ApiConfig;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;

import app.ads2.ToastUtil;

import app.location.LocationLiveData;

import org.json.JSONObject;

import sdk.common.core.dialog.RewardResultActivity;
import lib.core.common.http.HttpRequest;

import app.reward.RewardState;

import time.TimeFormatter;

import vch.qfq.red_packet_group_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

public class MoneyBoxActivity extends BaseActivity {
    /**
     * Created in onInit and set to null in onDestroy. It runs both the countdown ticks and the
     * delayed light animation, so code that uses it must run between those two calls.
     */
    private Handler handler5;
    private boolean canAward;
    /**
     * Read from SystemClock.elapsedRealtime, so changes to the device's wall clock do not shift
     * the countdown.
     */
    private long countdownStartMillis;  // 倒计时开始的时间
    private long countdownMillis;  // 需要倒计时的秒数
    private Runnable countdownTask;  // 倒计时任务

    /**
     * logAction ignores its arguments, so the constructor's only effect is zeroing the start time;
     * startCountdown sets the real value later.
     */
    public MoneyBoxActivity() {
        logAction(true, "nyeit", "bjnsss");
        countdownStartMillis = 0L;
    }

    // 关闭页面，不带动画
    private void finishWithoutAnimation() {
        // overridePendingTransition(0, 0) right after finish suppresses the closing animation.
        // setLoadingVisible is an empty method here and has no effect.
        finish();
        setLoadingVisible(false);
        overridePendingTransition(0, 0);
    }

    // 显示储蓄罐详情
    private void showSavingPot(RewardState model) {
        setTextView(R.id.coin_tv, String.valueOf(model.savingPot));
        setLoadingVisible(true);
        updateAwardButton(model.isCanAward);
        startCountdown(model.countDownTime);
    }

    // 点击领取红包
    private void onGetRedPacketClicked() {
        // canAward is cleared before the request, so a second tap while the request is pending
        // shows the toast instead of sending a duplicate request. The onError handler in
        // requestAward sets the flag back to true.
        if (canAward) {
            canAward = false;
            requestAward();
        } else {
            logAction(false, "swx", "cngwsn");
            ToastUtil.show(getApplicationContext(), "明天才能领哦!");
        }
    }

    /**
     * Static so that the anonymous response handler in requestAward can reset the flag. It returns
     * the value it stored.
     */
    public static boolean setCanAward(MoneyBoxActivity activity, boolean value) {
        activity.canAward = value;
        return value;
    }

    /**
     * Recomputes the remaining time from the start time on every tick, so a late tick does not add
     * drift. Example: countdownMillis = 90 and 30.7 s elapsed gives secondsPassed = 30 by integer
     * division, so 60 is formatted and shown and the next tick is posted 1 s later. At 0 or below
     * it enables the button and stops rescheduling.
     */
    private  void updateCountdown() {
        long secondsPassed = (SystemClock.elapsedRealtime() - countdownStartMillis) / 1000L;
        long remainingTime = countdownMillis - secondsPassed;
        if (remainingTime <= 0L) {
            updateAwardButton(true);
            logAction(false,"tuhnnbtnl", "dypgxsq");
            handler5.removeCallbacks(countdownTask);
        } else {
            // 更新倒计时文本
            setTextView(R.id.remain_time_tv, TimeFormatter.format(remainingTime));
            handler5.postDelayed(countdownTask, 1000L);
        }

        trackEvent(5588655559602274467L, true, "gdhtknb", false);
    }

    // 更新按钮状态
    private void updateAwardButton(boolean result) {
        // Stores the result in canAward, so the click handler sees the same state the button
        // shows. When claimable, the text size is 24 sp; otherwise it is 18 sp, and the
        // description and remaining-time views are shown only in that case.
        canAward = result;
        setLoadingVisible(true);
        findViewById(R.id.get_redpacket_pnl).setBackgroundResource(canAward ?
                R.drawable.bg_money_box_4_get_redpacket_yes
                : R.drawable.bg_money_box_4_get_redpacket_no);
        setTextView(R.id.get_redpacket_tv, canAward ?
                Base64Utils.decodeStr("57qi5YyF5Y+v6aKG") : "明天可领")
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, canAward ? 24 : 18);
        findViewById(R.id.get_redpacket_desc_tv).setVisibility(canAward ? View.GONE : View.VISIBLE);

        trackEvent(-1060923409864770216L, true, "arel", false);

        findViewById(R.id.remain_time_tv).setVisibility(canAward ? View.GONE : View.VISIBLE);
    }

    // 开始计时
    private void startCountdown(long remainsTime) {
        // Removing the pending tick first keeps a repeat call to showSavingPot from starting a
        // second chain of ticks on top of the old one.
        if (countdownTask != null) {
            handler5.removeCallbacks(countdownTask);
        }

        logAction(false, "jrg", "ulyknhqs");

        countdownMillis = remainsTime;
        countdownStartMillis = SystemClock.elapsedRealtime();

        // A zero or negative time posts nothing. The button state then comes only from
        // updateAwardButton(model.isCanAward) in showSavingPot.
        if (countdownMillis > 0L) {
            // Created once and reused, so removeCallbacks here and removeCallbacksAndMessages in
            // onDestroy act on the same Runnable that was posted.
            if (countdownTask == null) {
                countdownTask = () -> updateCountdown();
            }

            logAction(false, "eqfeuxmlt", "aive");

            handler5.post(countdownTask);
        }
    }

    // 启动光效动画
    private void playLightAnimation() {
        // Runs 1500 ms after onInit through handler5. The image is made visible before the
        // animation starts on it.
        ImageView bgAnim = findViewById(R.id.bg_anim);
        bgAnim.setVisibility(View.VISIBLE);

        trackEvent(8495590219219828659L, false, "tjr", false);

        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.money_box_light_anim);
        bgAnim.startAnimation(anim);
    }


    @Override
    public void onDestroy() {
        // The null check covers a destroy before onInit has run. removeCallbacksAndMessages(null)
        // drops every pending runnable, including the countdown tick and the delayed light
        // animation. Without it, a queued tick would call updateCountdown after handler5 is null.
        if (handler5 != null) {
            handler5.removeCallbacksAndMessages(null);
        }

        trackEvent(-7367797393969145881L, false, "hhj", true);

        this.countdownTask = null;
        this.handler5 = null;

        // Stops showSavingPot from receiving detail updates after this screen is gone.
        LocationLiveData.getInstance().removeObservers(this);
        super.onDestroy();

        trackEvent(6228232338884631692L, true, "eumqpkwh", true);
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        handler5 = new Handler();

        logAction(false, "fmx", "doetmev");

        // 处理描述文本高亮部分
        int highLightColor = Color.parseColor("#fdd529");
        // Built piece by piece. Each append that carries a ForegroundColorSpan colors only the
        // text it appends, in #fdd529, and plain appends stay uncolored.
        SpannableStringBuilder descSB = new SpannableStringBuilder("每");
        descSB.append("观看一个视频",
                new ForegroundColorSpan(highLightColor),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        descSB.append("，都会有");

        logAction(true, "qjp", "ogicctxab");

        descSB.append(Base64Utils.decodeStr("5LiA56yU57qi5YyF"),
                new ForegroundColorSpan(highLightColor),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        descSB.append(Base64Utils.decodeStr("5pS25YWl5a2Y6ZKx572Q77yMCuiusOW+lw=="))
                .append("明天来领哦！",
                        new ForegroundColorSpan(highLightColor),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        trackEvent(-226742055036765695L, false, "awccfgelep", false);

        setTextView(R.id.desc_tv, descSB);

        QfqFunctionUtil.setClickEvent(findViewById(R.id.get_redpacket_pnl), () -> onGetRedPacketClicked());

        trackEvent(-103061593726053922L, true, "nmirf", true);

        // 关闭
        QfqFunctionUtil.setClickEvent(findViewById(R.id.close_iv), () -> finishWithoutAnimation());

        logAction(false, "ecfmbqiwhj", "lfk");

        // Registered before fetchSavePotDetail is called below, so the fetched detail can reach
        // showSavingPot.
        LocationLiveData.getInstance().observe(this, model -> showSavingPot(model));

        setLoadingVisible(false);
        LocationLiveData.getInstance().fetchSavePotDetail();

        // 启动光效动画
        handler5.postDelayed(() -> playLightAnimation(), 1500);
        trackEvent(4945533950826769609L, true, "ncclc", false);
    }


    /**
     * Posts to save-pot/award on ApiConfig's base URL. On error, canAward is restored so the user
     * can tap again. On success, the handler ignores replies that arrive after destruction and
     * acts only when "result" is true. When "result" is false, canAward stays false and no message
     * is shown.
     */
    public void requestAward() {
        HttpRequest.post2(ApiConfig.getBaseUrl(), "save-pot/award")
                .execute(new HttpRequest.ResponseHandler<JSONObject>(JSONObject.class) {
                    @Override
                    public void onError(String errMsg) {
                        super.onError(errMsg);
                        markHandled();
                        setCanAward(MoneyBoxActivity.this, true);
                    }

                    @Override
                    public void onSuccess(JSONObject json) {
                        if (isDestroyed()) {
                            return;
                        }

                        if (json != null && json.optBoolean("result")) {
                            // 领取成功
                            successRate();
                            // The event value is the savingPot of the current LocationLiveData
                            // location, read before the refetch below can change it. The "coin"
                            // string from "ext" is added only when present.
                            EventBuilder event = new EventBuilder()
                                    .withName("savemoney_feed")
                                    .withValue(LocationLiveData.getInstance()
                                            .getLocation().savingPot);
                            successRate();

                            JSONObject ext = json.optJSONObject("ext");
                            if (ext != null && ext.has("coin")) {
                                event.withExtra(ext.optString("coin"));
                            }
                            markHandled();

                            // The lambda passed in finishes this activity when it is invoked, so
                            // the pot screen closes through the reward flow.
                            RewardResultActivity.start(
                                    MoneyBoxActivity.this,
                                    event,
                                    getClassName(),
                                    result -> MoneyBoxActivity.this.finish()
                            );

                            // The refetched detail goes through showSavingPot again, which updates
                            // the button and the countdown.
                            LocationLiveData.getInstance().fetchSavePotDetail();
                        }
                    }

                    // Does nothing.
                    public static void markHandled() {}

                    // Returns a fixed value; nothing in this file uses it.
                    public static double successRate() {
                        return 0.9915171803704529;
                    }
                });

        logAction(true, "aduls", "veut");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_money_box;
    }


    /**
     * Ignores its arguments and returns a fixed string, so its calls have no effect.
     */
    public static String logAction(boolean b, String s1, String s2) {
        return "tali";
    }


    /**
     * Empty, so each call in this file is a no-op.
     */
    public static void setLoadingVisible(boolean b) {}


    /**
     * Ignores its arguments and always returns false.
     */
    public static boolean trackEvent(long l, boolean b, String l1, boolean s) {
        return false;
    }


    public int getStatusBarMode() {
        return 0;
    }
}
