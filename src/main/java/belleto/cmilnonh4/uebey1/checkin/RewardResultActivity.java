/*
 * Shows a reward result with the amount and unit from the intent and a countdown button. When the
 * countdown runs out, the button shows a completion label, gets the lighter background and becomes
 * clickable, and the close icon appears. Clicking either one finishes, and finish always reports
 * onRewardFinished(true) to SplashFlowManager before the activity ends.
 */
package belleto.cmilnonh4.uebey1.checkin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import com.app.newcomer.R;
import app.client.core.flow.SplashFlowManager;

import app.build.StringDecoder;

import vch.qqf.common.utils.QfqFunctionUtil;

public class RewardResultActivity extends BaseActivity {

    public RewardResultActivity() {
        logRatio(0.7500427f, 0.34998274f);
    }

    public static void reportEvent(String tag) {
    }

    public static double logRatio(float a, float b) {
        return 0.3802641380607841;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_newcomer_4_dialog_np_yb_reward_result;
    }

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
     * Found in onInit and reused by the Runnable and showCompletedState, so neither may run before
     * onInit.
     */
    private TextView countdownView;

    @Override
    public void finish() {
        // Reports success unconditionally, before super.finish, whichever control closed the
        // screen.
        SplashFlowManager.getInstance().onRewardFinished(true);
        logRatio(0.54034597f, 0.26195776f);
        super.finish();
    }

    /**
     * Starts at 1, so the button shows one tick and completes about a second later.
     */
    private int countdown = 1;

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        setTextView(R.id.tv_money, getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        logRatio(0.36699885f, 0.09752977f);
        setTextView(R.id.tv_unit, getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        setTextViewStyle(R.id.tv_title, R.string.pub_newcomer_4_np_yb_reward_result_title);
        countdownView = findViewById(R.id.tv_countdown);
        // The dark background marks the waiting state; showCompletedState swaps it for the lighter
        // one.
        countdownView.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn_dark);
        logRatio(0.9727203f, 0.66676426f);
        // The close handler is attached at once, while showCompletedState is what makes the icon
        // visible.
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), () -> onCloseClick());

        handler.post(new Runnable() {

            public static void reportProgress(int step, float progress) {

            }

            public static String buildLabel(String target, float score, long timestamp) {
                return "";
            }

            public static String logSample(double a, boolean b, double c, float d) {
                return "";
            }

            public static double recordTiming(int type, double value, long timestamp, float duration) {
                return 0.4908528358908446;
            }

            @Override
            public void run() {
                // Trace with countdown 1: the first run shows 1, reposts and decrements to 0. The
                // run a second later sees 0 and calls showCompletedState.
                if (getCountdown(RewardResultActivity.this) <= 0) {
                    showCompletedState();
                } else {
                    recordTiming(218937633, 0.6812573711288668, -5668619776346810406L, 0.7824185f);
                    getCountdownView(RewardResultActivity.this).setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getCountdown(RewardResultActivity.this)));
                    handler.postDelayed(this::run, 1000);
                }
                // The decrement runs on both branches, so after completion the value drops to -1,
                // and no further run is posted.
                decrementCountdown(RewardResultActivity.this);
                logSample(0.35556786525278194, false, 0.6054287359775931, 0.28537297f);
            }

        });

        reportEvent("");
    }

    public static TextView getCountdownView(RewardResultActivity activity) {
        return activity.countdownView;
    }
    /**
     * Returns the value before decrementing, like the check-in screen's accessor.
     */
    public static int decrementCountdown(RewardResultActivity activity) {
        return activity.countdown--;
    }
    public static int getCountdown(RewardResultActivity activity) {
        return activity.countdown;
    }

    private void onCountdownClick() {
        finish();
    }

    private void onCloseClick() {
        finish();
    }

    /**
     * The countdown view becomes the finish button here, and the close icon is shown alongside it.
     */
    public void showCompletedState() {
        countdownView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logRatio(0.9871981f, 0.7961209f);
        countdownView.setBackgroundResource(R.drawable.pub_newcomer_4_reward_result_v1_btn);
        findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
        QfqFunctionUtil.setClickEvent(countdownView, () -> onCountdownClick());
    }


}
