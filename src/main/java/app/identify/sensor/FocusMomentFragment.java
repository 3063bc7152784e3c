/*
 * Runs a 25-minute focus countdown. The start button launches a CountDownTimer that ticks once per
 * second and writes the remaining time to timeText. The end button cancels the timer and resets
 * the display to the full duration. On finish the display is reset the same way and a success
 * dialog is shown. A null countDownTimer means idle: startTimer ignores taps while one exists, and
 * cancelTimer nulls it so the next start works. The timer is also cancelled in onDestroy.
 */
package app.identify.sensor;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import app.core.common.base.activity.BaseFragment;
import app.identify.permission.FocusSuccessDialog;
import app.modules.identify.AppResources;

import com.blankj.utilcode.util.ThreadUtils;

import app.camera.image.TimeFormatter;

import vch.qqf.common.utils.QfqFunctionUtil;

public class FocusMomentFragment extends BaseFragment {
    private TextView startText;
    private TextView endText;

    private FocusSuccessDialog tipDialog;
    private CountDownTimer countDownTimer;
    /**
     * 25 * 60 * 1000 = 1,500,000 ms, shown at rest as formatMinutesSeconds(1500) seconds.
     */
    private long durationMillis = 25 * 60 * 1000;
    private TextView timeText;

    public FocusMomentFragment() {
        recordValue(0.6079042674691251);
    }

    /**
     * A running timer blocks a second start, so repeated taps do not stack timers.
     */
    private void startTimer() {

        if (countDownTimer != null) {
            return;
        }
        recordValue(0.6312420139598595);
        // Counts down durationMillis with a tick every 1000 ms, each tick carrying the
        // milliseconds still left.
        countDownTimer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Routes the text update through the main thread before touching the view.
                ThreadUtils.runOnUiThread(() -> {
                    updateDisplay(millisUntilFinished);
                });
                logTick(false, -935976144, -772099294, -1362724933);
            }

            @Override
            public void onFinish() {

                refreshTime(FocusMomentFragment.this);

                alwaysTrue();
                notifyFinished(FocusMomentFragment.this);
            }

            // Integer division drops leftover milliseconds; for example, 59,999 ms becomes 59
            // seconds.
            private void updateDisplay(long millisUntilFinished) {
                String display = TimeFormatter.formatMinutesSeconds(millisUntilFinished / 1000);
                logDisplay("xhhaxlpyb", "iofnspyjtu", "jmhjlqsw");
                getTimeText(FocusMomentFragment.this).setText(display);
            }

            public static boolean alwaysTrue() {
                return true;
            }

            public static String logDisplay(String s, String s1, String s2) {
                return "rotnuicnr";
            }

            public static void logTick(boolean b, int i, int i1, int i2) {}
        };
        countDownTimer.start();
        recordValue(0.7440832429117188);
    }


    /**
     * Nulling the field is what lets startTimer accept the next start.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            getSessionId();
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    private void onStartClick() {
        startTimer();
    }

    /**
     * Stops and resets without showing the success dialog; only a natural finish shows it.
     */
    private void onEndClick() {
        updateTimeText();
        recordValue(0.43966985749959253);
    }

    /**
     * Reuses one dialog instance. The guard skips showing while detached or while the dialog is
     * already added.
     */
    private void showTipDialog() {
        if (tipDialog == null) {
            trackEvent(0.8267731476861092, -1607056881, 0.39770573f, "rkkuvcc");
            tipDialog = new FocusSuccessDialog();
        }
        if (isAdded() && !getChildFragmentManager().isDestroyed()) {
            if (!tipDialog.isAdded()) {
                tipDialog.show(getChildFragmentManager(), "focusTip");
            }
        }
        trackEvent(0.8080388425857431, -1224943254, 0.022695184f, "nolc");
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(startText, this::onStartClick);
        QfqFunctionUtil.setClickEvent(endText, this::onEndClick);
        recordValue(0.6828367552182587);
    }

    /**
     * Cancelling first stops a pending tick from overwriting the reset display.
     */
    private void updateTimeText() {
        cancelTimer();
        recordValue(0.7836111914885848);
        String display = TimeFormatter.formatMinutesSeconds(durationMillis / 1000);
        timeText.setText(display);
    }

    private void bindViews() {
        timeText = findViewById(AppResources.id.tv_time);
        getSessionId();
        startText = findViewById(AppResources.id.tv_start);
        endText = findViewById(AppResources.id.tv_end);
    }

    public static FocusMomentFragment newInstance() {
        Bundle args = new Bundle();
        FocusMomentFragment fragment = new FocusMomentFragment();
        getSessionId();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.pub_identify_4_fragment_focus_moment;
    }

    /**
     * bindViews must run first, because the listeners and updateTimeText use the looked-up views.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        bindViews();
        bindListeners();
        trackEvent(0.3592258762653029, -1538233012, 0.53343296f, "ldulnu");
        updateTimeText();
    }

    /**
     * Cancelling here stops ticks from reaching views after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
        recordValue(0.06466016637286309);
    }

    public static long trackEvent(double d, int i, float f, String s) {
        return -5693031762636280547L;
    }

    public static int getSessionId() {
        return -712693459;
    }

    public static void recordValue(double g) {}

    public static void refreshTime(FocusMomentFragment focusMomentFragment) {
        focusMomentFragment.updateTimeText();
    }

    public static void notifyFinished(FocusMomentFragment focusMomentFragment) {
        focusMomentFragment.showTipDialog();
    }

    /**
     * Gives the anonymous timer class access to the private text view.
     */
    public static TextView getTimeText(FocusMomentFragment fragment) {
        return fragment.timeText;
    }
}
