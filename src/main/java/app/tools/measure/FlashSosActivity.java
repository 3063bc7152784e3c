/*
 * Drives the device flashlight from two controls: a checkbox that holds the light steadily on or
 * off, and an SOS text that starts or stops a timed blink. Both paths first go through
 * turnOffFlash, which cancels any blink timer, clears the sosRunning and flashOn flags, stops the
 * light and resets the image, so the two modes never run at once. The blink is scheduled on a
 * java.util.Timer thread but does all its work on the UI thread, where it shares flashOn and
 * blinkTask with the rest of the class.
 */
package app.tools.measure;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import belleto.cmilnonh4.ktklif4.base.activity.BaseActivity;
import app.modules.identify.R;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.Timer;
import java.util.TimerTask;


import app.camera.image.FlashlightController;

import vch.qqf.common.utils.QfqFunctionUtil;

public class FlashSosActivity extends BaseActivity {

    private ImageView backButton;
    private ConstraintLayout rootLayout;
    private ImageView flashImage;
    private CheckBox switchCheckBox;
    private TextView sosText;
    private ConstraintSet constraintSet;

    private FlashlightController flashController;
    private Timer blinkTimer;
    private TimerTask blinkTask;
    /**
     * True from an SOS tap until the next tap, a checkbox change or teardown; it decides whether a
     * tap on the SOS text starts or stops blinking.
     */
    private boolean sosRunning = false;
    /**
     * Current phase of the SOS blink; flipped on every tick and reset to false whenever blinking
     * stops.
     */
    private boolean flashOn = false;

    private void init() {
        flashController = new FlashlightController();
    }

    private void bindViews() {
        backButton = findViewById(R.id.iv_back);
        rootLayout = findViewById(R.id.cl_parent);
        flashImage = findViewById(R.id.iv_flash);
        switchCheckBox = findViewById(R.id.cb_switch_status);
        sosText = findViewById(R.id.tv_sos);
        constraintSet = new ConstraintSet();
        // Cloned from the inflated layout so that only the back button's top margin changes. For
        // example, a 72 px status bar at density 3 gives 72 + 45 = 117 px.
        constraintSet.clone(rootLayout);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        constraintSet.setMargin(backButton.getId(), ConstraintSet.TOP, statusBarHeight+ SizeUtils.dp2px(15));
        constraintSet.applyTo(rootLayout);
    }

    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(backButton, this::onBackClicked);
        switchCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stops any running SOS first, so checking the box during a blink ends the blink
                // instead of racing the timer. The image still follows the checkbox on devices
                // without a flash.
                turnOffFlash();
                if (flashController != null && flashController.hasFlashFeature(FlashSosActivity.this)) {
                    if (isChecked) {
                        flashController.enableFlash(FlashSosActivity.this);
                    } else {
                        flashController.stop();
                    }
                }
                flashImage.setImageResource(isChecked ?
                        R.drawable.pub_identify_4_flash_light_turn_on :
                        R.drawable.pub_identify_4_flash_light_turn_off);
            }
        });
        QfqFunctionUtil.setClickEvent(sosText, this::onSosClicked);
    }

    private void turnOffFlash() {
        cancelTimers();
        sosRunning = false;
        flashOn = false;
        if (flashController != null) {
            flashController.stop();
        }
        flashImage.setImageResource(R.drawable.pub_identify_4_flash_light_turn_off);
    }

    private void onSosClicked() {
        if (sosRunning) {
            turnOffFlash();
        } else {
            sosRunning = true;
            startSos();
        }
    }

    // Toggles the flash on the UI thread every 500 ms while SOS is running.
    private void startSos() {
        blinkTimer = new Timer();
        blinkTask = new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(() -> {
                    // Timer.cancel does not remove runnables already posted to the UI thread;
                    // because cancelTimers nulls blinkTask, a stale tick sees a different task and
                    // does nothing.
                    if (blinkTask != this) {
                        return;
                    }
                    if (flashController != null && flashController.hasFlashFeature(FlashSosActivity.this)) {
                        if (flashOn) {
                            flashController.stop();
                        } else {
                            flashController.enableFlash(FlashSosActivity.this);
                        }
                    }
                    // Flipped even when there is no flash, so the image still blinks. With a 500
                    // ms delay and period, the light first turns on at 500 ms and off at 1000 ms,
                    // giving a one-second cycle.
                    flashOn = !flashOn;
                    flashImage.setImageResource(flashOn ? R.drawable.pub_identify_4_flash_light_turn_on
                            : R.drawable.pub_identify_4_flash_light_turn_off);
                });
            }
        };
        blinkTimer.scheduleAtFixedRate(blinkTask, 500L, 500L);
    }

    private void cancelTimers() {
        if (blinkTimer != null) {
            blinkTimer.cancel();
            blinkTimer = null;
        }
        if (blinkTask != null) {
            blinkTask.cancel();
            blinkTask = null;
        }
    }

    private void onBackClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flashController != null) {
            flashController.stop();
        }
        cancelTimers();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_activity_flash_light;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        bindViews();
        bindListeners();
        init();
    }

    @Override
    public int getMainThemeColor() {
        return 0;
    }

    @Override
    public boolean shouldApplyPadding() {
        return false;
    }
}
