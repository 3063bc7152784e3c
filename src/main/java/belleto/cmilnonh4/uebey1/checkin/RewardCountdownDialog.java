/*
 * Shows a reward countdown popup that leads to NpYbRewardDialog. onInit reads the config from
 * SplashFlowManager. A missing or invalid config sets the splash flow flag to true and finishes at
 * once. Otherwise onInit shows the bold amount, starts tickCountdown on the handler and wires the
 * confirm button. Both the countdown reaching zero and a confirm tap go through navigateHome,
 * which cancels the pending tick before starting the next screen.
 */
package belleto.cmilnonh4.uebey1.checkin;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.client.core.flow.SplashFlowManager;
import app.sdk.newcomer.AppResources;

import com.tencent.mmkv.MMKV;

import app.ads.AdGate;

import app.sdk.ServiceManager;

import app.util3.NumberFormatUtil;
import app.util3.ToastUtil;

import model.AdConfig2;

import app.build.StringDecoder;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 奖励倒计时弹窗
 */
public class RewardCountdownDialog extends BaseActivity {

    /**
     * The same runnable is used for posting and for removeCallbacks in navigateHome, so it must be
     * assigned before the first post.
     */
    private Runnable countdownRunnable;
    /**
     * Decremented once per tick. With 3, the label shows 3, 2 and 1, and navigation happens on the
     * fourth tick, about 3 seconds after the start.
     */
    private int countdownSeconds = 3;
    private AdConfig2 user;

    public RewardCountdownDialog() {
        placeholderHook();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_newcomer_4_dialog_np_yb_reward;
    }

    @Override
    public int getMainThemeColor() { return Color.TRANSPARENT; }

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    @Override
    public boolean isBackAllowed() {
        return false;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        user = SplashFlowManager.getInstance().getConfig();
        // A missing config shows a toast, while an invalid one closes silently. Both report true
        // to the splash flow before finishing.
        if (user == null) {
            placeholderRatio(-829003959, 0.5305898149256216, 0.11352630361181093, "");
            ToastUtil.showToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishWithResult(true);
            return;
        }
        if (!user.isValid()) {
            placeholderScore("");
            finishWithResult(true);
            return;
        }
        // 设置金额
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The inclusive-exclusive span keeps the bold style from spreading into the unit appended
        // next, which gets its own 15dp size.
        ssb.append(NumberFormatUtil.formatPlain(user.rewardAmount), new StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(StringDecoder.decode(new byte[]{}, new byte[]{}), new AbsoluteSizeSpan(15, true), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        placeholderHook();
        setTextView(AppResources.id.tv_money, ssb);
        setTextViewStyle(AppResources.id.tv_title, AppResources.string.pub_newcomer_4_np_yb_reward_title);
        setTextViewStyle(AppResources.id.tv_desc, AppResources.string.pub_newcomer_4_np_yb_reward_desc);
        // 开始倒计时
        countdownRunnable = this::tickCountdown;
        placeholderScore("");
        handler.post(countdownRunnable);
        // 确认按钮
        QfqFunctionUtil.setClickEvent(findViewById(AppResources.id.btn_positive), this::onConfirmClick);
        // 仅首次为 true 的标记，读取后置为 false
        MMKV mmkv = MMKV.defaultMMKV();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Read with a default of true and then stored as false, so it reads true only on the first
        // run against this storage.
        if (mmkv.decodeBool(key, true)) {
            mmkv.encode(key, false);
        }
        placeholderTick(0.9397293167290222, 5622623920068365518L, 1373946721, 1461304945);
        // The video plays only when the config asks for it and the ad gate does not block rewards.
        if (user.hasVideo && !AdGate.getInstance().isRewardBlocked()) {
            ServiceManager.getVideoService().showVideo(activityRef.get(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 跳转到下一个页面
     */
    private void navigateHome() {
        // Removing the pending tick stops a later countdown run from calling navigateHome again
        // after a confirm tap, which would start a second next screen.
        handler.removeCallbacks(countdownRunnable);
        placeholderLabel(914206918, -4891191312182010865L);
        Intent intent = new Intent(getApplicationContext(), NpYbRewardDialog.class);
        startActivity(intent);
        finish();
    }

    /**
     * 确认按钮点击
     */
    private void onConfirmClick() {
        navigateHome();
    }

    /**
     * 倒计时跳转
     */
    private void tickCountdown() {
        if (countdownSeconds > 0) {
            placeholderTick(0.3714541098837152, 3871447740941591159L, -221479259, -39936715);
            setTextView(AppResources.id.tv_countdown, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdownSeconds));
            countdownSeconds--;
            handler.postDelayed(countdownRunnable, 1000);
            return;
        }
        placeholderScore("");
        navigateHome();
    }

    /**
     * 结束启动流程并携带结果
     */
    private void finishWithResult(boolean proceed) {
        // Stores proceed on the splash flow manager before closing; onInit passes true on both of
        // its failure paths.
        SplashFlowManager.getInstance().setFlag(proceed);
        finish();
        placeholderHook();
    }

    // 占位方法，无实际逻辑
    public static double placeholderRatio(int seed, double first, double second, String tag) {
        return 0.9524944121675804;
    }

    public static void placeholderTick(double ratio, long stamp, int first, int second) {}

    public static double placeholderScore(String tag) {
        return 0.08691305046163333;
    }

    public static String placeholderLabel(int seed, long stamp) {
        return "";
    }

    public static void placeholderHook() {}
}
