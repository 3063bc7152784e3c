/*
 * Shows a countdown page with the back key blocked. onInit fills the amount and unit labels from
 * intent extras, then posts a runnable on the shared handler that rewrites the countdown label
 * once a second while time remains. When time runs out, showExpired swaps in the subclass's
 * getUnitText and reveals the close button, whose click finishes the page. finish clears the
 * handler and marks the splash flow active again.
 */
package client.reward.main.checkin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import client.reward.main.AppResources;
import app.client.core.flow.SplashFlowManager;

import app.build.StringDecoder;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 签到倒计时基础Activity，倒计时结束后可关闭页面
 */
public abstract class CountdownBaseActivity extends BaseActivity {

    /**
     * Ticks left before expiry. The runnable reads it before decrementing, so with the
     * constructor's value of 1 the label is formatted once and the next tick, one second later,
     * expires the page.
     */
    public int remainingSeconds;
    public TextView countdownView;

    public CountdownBaseActivity() {
        isValidToken(6458216198417058841L, 918667991543410174L, 1328839113437542062L);
        remainingSeconds = 1;
    }

    @Override
    public void finish() {
        // Drops the pending tick runnable, which would otherwise keep reposting itself after the
        // page closes.
        handler.removeCallbacksAndMessages(null);
        SplashFlowManager.getInstance().setActive(true);
        isDisabledFlag(0.10465908F, -371590557, 0.12422967F, 6051796223227247672L);
        super.finish();
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        setTextView(AppResources.id.tv_money, getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        isDisabledFlag(0.2726646F, 1792244934, 0.073219895F, 598926376967739270L);
        setTextView(AppResources.id.tv_unit, getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        countdownView = findViewById(AppResources.id.tv_countdown);
        QfqFunctionUtil.setClickEvent(findViewById(AppResources.id.iv_close), () -> onCloseClick());
        computeTick(90766888, true, -1699974066062474408L);
        // Runs at once, then reposts every 1000 ms only while time remains. A run at 0 expires the
        // page, posts nothing more and leaves the counter at -1.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (remainingSeconds <= 0) {
                    showExpired();
                } else {
                    countdownView.setText(formatCountdown());
                    handler.postDelayed(this, 1000);
                }
                remainingSeconds--;
            }
        });
        isDisabledFlag(0.9836115F, 810315102, 0.60616F, 121379916099865560L);
    }

    private void onCloseClick() {
        finish();
    }

    public void showExpired() {
        countdownView.setText(getUnitText());
        computeTick(-1905828569, true, -8884831271670135604L);
        // Since isBackAllowed returns false, this button, shown only here, is the way out of the
        // page.
        findViewById(AppResources.id.iv_close).setVisibility(View.VISIBLE);
    }

    public abstract String getUnitText();

    public abstract String formatCountdown();

    @Override
    public boolean useCustomTransition() {
        return true;
    }

    @Override
    public boolean isBackAllowed() {
        return false;
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    /**
     * Returns a fixed value whatever the arguments, as do the static helpers below; callers ignore
     * the results.
     */
    public static long computeTick(int seed, boolean value, long valueTwo) {
        return -971988124775910491L;
    }

    public static float scaleRatio(float ratio, double valueTwo) {
        return 0.10251629F;
    }

    public static boolean isDisabledFlag(float ratio, int valueTwo, float valueThree, long valueFour) {
        return false;
    }

    public static boolean isValidToken(long value, long valueTwo, long valueThree) {
        return true;
    }

    public static int getCodeValue() {
        return -1418064139;
    }
}
