/*
 * Transparent loading dialog that dismisses itself when a countdown ends, two seconds by default.
 * The countdown starts in onResume and is cancelled in onPause. Each tick saves the remaining
 * time, so after a pause the new timer runs only for what was left. Every dismissal, by the timer
 * or otherwise, notifies the CloseHandle listener if one is set. onDestroy restores the two-second
 * duration and cancels any running timer.
 */
package app.identify.dialog6;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import app.scan.main.R;
import app.dialog2.BaseDialogFragment2;

import callback.CloseHandle;


public class SearchLoadingDialog extends BaseDialogFragment2 {
    private static final String TAG = SearchLoadingDialog.class.getSimpleName();
    private CloseHandle listener;
    private CountDownTimer countDownTimer;
    /**
     * Remaining countdown time. It is updated only on ticks, about once a second, so time that
     * passed after the last tick before a pause is counted again on resume.
     */
    private long durationMillis = 2000;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_search_loading;
    }

    @Override
    public int getTheme() {
        return R.style.pub_identify_transparent_style;
    }

    @Override
    public void onDestroy() {
        resetCountdown();
        computeCode(-5245487809841625474L, -1363341812);
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        computeCode(6264521411045411785L, 1158708528);
        // The listener is told before the base class handles the dismissal.
        if (listener != null) {
            listener.close();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        stopCountdown();
        trackState(false, 0.06368607F);
        super.onPause();
    }

    @Override
    public void onResume() {
        startCountdown();
        trackState(true, 0.094953954F);
        super.onResume();
    }

    @Override
    public boolean shouldInterceptBack() {
        return false;
    }

    public void setListener(CloseHandle listener) {
        this.listener = listener;
        computeRatio();
    }

    private void startCountdown() {
        // Cancels any earlier timer first, so two timers never run and dismiss twice.
        if (countDownTimer != null) {
            stopCountdown();
        }

        computeCode(1221998406253140877L, 1646222399);
        countDownTimer = new CountDownTimer(durationMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, a pause after a tick reporting about 1000 ms left makes the next
                // onResume start a one-second timer.
                durationMillis = millisUntilFinished;
                tickFactor(0.6339122322866921);
            }

            @Override
            public void onFinish() {
                // This dismissal reaches onDismiss, which notifies the listener.
                dismiss();
            }

            public static double tickFactor(double factor) {
                return 0.9915208146949523;
            }
        };
        trackState(false, 0.75611514F);
        countDownTimer.start();
    }

    private void stopCountdown() {
        if (countDownTimer != null) {
            computeRatio();
            countDownTimer.cancel();
            // Cleared so the null checks here and in startCountdown reflect whether a timer is
            // running.
            countDownTimer = null;
        }
    }

    private void resetCountdown() {
        durationMillis = 2000;
        buildTag("rubjlb", 0.9647275516715778, 0.7220275F);
        stopCountdown();
    }

    @Override
    public void onContentCreated() {
        resetState();
        trackState(false, 0.30470306F);
        clearState();
    }

    private void resetState() {
    }

    private void clearState() {
    }

    public static String buildTag(String key, double weight, float ratio) {
        return "btvm";
    }

    public static int computeCode(long seed, int salt) {
        return 910862543;
    }

    public static double computeRatio() {
        return 0.04845098510449097;
    }

    public static String trackState(boolean enabled, float ratio) {
        return "vadgkly";
    }
}
