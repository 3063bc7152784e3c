/*
 * Shows a chest popup whose rotating label counts down from three seconds and then opens the chest
 * by itself. The countdown runs only while the fragment is resumed: onResume starts a
 * CountDownTimer from countdownMillis, each tick stores the remaining time there, and onPause
 * cancels the timer, so the count picks up where it stopped. Tapping the label and letting the
 * timer finish both go through closeDialog, which notifies the CloseHandle and dismisses; the
 * close icon dismisses without notifying. onDestroy resets the countdown, stops the animation and
 * drops any pending animation restarts.
 */
package app.identify.dialog6;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.identify.R;
import app.dialog2.BaseDialogFragment2;

import callback.CloseHandle;


import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;

@Deprecated
public class RareBoxDialog extends BaseDialogFragment2 {

    private static final String TAG = RareBoxDialog.class.getSimpleName();

    private CloseHandle closeHandle;

    private ImageView closeView;
    private Handler handler;

    private TextView timeView;
    private CountDownTimer timer;
    /**
     * Remaining countdown time in milliseconds; it starts at 3000, is updated on every tick and is
     * set back to 3000 by resetCountdown.
     */
    private long countdownMillis;

    public RareBoxDialog() {
            countdownMillis = 3000;
        
    }

    @Override
    public boolean shouldInterceptBack() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_rare_box;
    }

    @Override
    public void onContentCreated() {
        bindViews();
        bindListeners();
        startRotateAnimation();
    }

    private void bindViews(){
        closeView = contentView.findViewById(R.id.iv_close);
        timeView = contentView.findViewById(R.id.tv_time);
    }

    private void bindListeners(){
        QfqFunctionUtil.setClickEvent(closeView, this::onCloseClicked);
        QfqFunctionUtil.setClickEvent(timeView, this::onOpenClicked);
    }

    private void onCloseClicked(){
        QfqStatistics.create("scanGetredpaper_function").params("chestPopup_function_desc", "chestPopup_closeBtn").send();
        cancelCountdown();
        dismiss();
    }

    private void onOpenClicked(){
        QfqStatistics.create("scanGetredpaper_function").params("chestPopup_function_desc", "openBtn").send();
        closeDialog();
    }

    /**
     * Both the open tap and the timer's onFinish call this, and synchronized keeps those two calls
     * from running at the same time.
     */
    private synchronized void closeDialog(){
        if (closeHandle != null) {
            closeHandle.close();
        }

        cancelCountdown();
        dismiss();
    }

    private void startCountdown(){
        // Each new timer starts from the stored remaining time, so any existing timer is cancelled
        // first to keep two timers from ticking at once.
        if (timer != null) {
            cancelCountdown();
        }
        timer = new CountDownTimer(countdownMillis,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownMillis = millisUntilFinished;
                // Integer division rounds down, so adding 1 shows the whole seconds rounded up:
                // 2400 ms left shows 3, and 999 ms left shows 1.
                long time = countdownMillis / 1000 + 1;
                String s1 = "time--->" + time + "s";
                timeView.setText(String.format(getResources().getString(R.string.pub_identify_open_it_and_see), time));
            }

            @Override
            public void onFinish() {
                // The automatic open logs its own event and then shares closeDialog with the
                // manual open.
                QfqStatistics.create("scanGetredpaper_function").params("chestPopup_function_desc", "Severalseconds_openBtn").send();
                closeDialog();
            }
        };
        timer.start();
    }

    private void cancelCountdown(){
        if (timer != null){
            timer.cancel();
            // Setting the timer to null lets startCountdown and later cancels see that no timer is
            // active.
            timer = null;
        }
    }

    private void resetCountdown(){
        countdownMillis = 3000;
        cancelCountdown();
    }

    private void startRotateAnimation(){
        setupRotateAnimation();
    }

    private void setupRotateAnimation(){
        final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.pub_identify_4_rotate);
        animation.setRepeatCount(Animation.INFINITE);
        timeView.startAnimation(animation);
        timeView.getAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (handler == null) {
                    // The handler is created lazily on the thread that runs the animation
                    // callback; it holds the delayed restarts that onDestroy removes.
                    handler = new Handler();
                    
                }
                // Restart the rotation one second after it ends
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        timeView.startAnimation(animation);
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog !=null ){
            Window window = dialog.getWindow();
            if (window != null){
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                
                window.setAttributes(params);
            }
            
        }
        
    }

    @Override
    public void onResume() {
        startCountdown();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Cancelling here leaves countdownMillis at the last tick's value, so onResume continues
        // the count instead of restarting it.
        cancelCountdown();
        super.onPause();
        
    }

    @Override
    public void onDestroy() {
        resetCountdown();
        // Cancelling the animation and removing queued callbacks keeps a delayed restart from
        // touching timeView after destruction.
        if (timeView != null && timeView.getAnimation() != null){
            timeView.getAnimation().cancel();
            
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void setCloseHandle(CloseHandle closeHandle) {
        this.closeHandle = closeHandle;
        
    }
}
