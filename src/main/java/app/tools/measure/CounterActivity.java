/*
 * Tap counter whose value goes up or down from two panels, is kept at zero or above, and is shown
 * as text. When the checkbox is checked, each add or subtract first vibrates for 100 ms. Tapping
 * the description text toggles that checkbox, the reset text sets the count to 0, and the tip icon
 * shows a help dialog. onInit finds the views before attaching listeners, because the listeners
 * dereference them. The count is held only in a field.
 */
package app.tools.measure;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.dialog2.BaseDialogActivity;
import app.module.identify.base.dailytool.dialog.CounterTipDialog;
import app.module.identify.ResourceIds;

import com.blankj.utilcode.util.VibrateUtils;


import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 计数器
 */
public class CounterActivity extends BaseDialogActivity {
    private ImageView backButton;
    private ImageView tipIcon;
    private TextView countText;
    private CheckBox vibrationCheckBox;
    private TextView vibrationDescText;
    private RelativeLayout addView;
    private RelativeLayout subtractView;
    private TextView resetText;

    private CounterTipDialog counterTipDialog;

    /**
     * Starts at 0 and is clamped at 0 on subtract by changeCount.
     */
    private int count = 0;

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_acitvity_counter_daily_tool;
    }

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Views must be bound before bindClickListeners, or the listener setup dereferences null.
        bindViews();
        bindClickListeners();
        init();
    }

    @Override
    public int getMainThemeColor() {
        return getColor(ResourceIds.color.pub_identify_ff258ced);
    }

    /**
     * Empty; called last in onInit.
     */
    private void init() {

    }

    private void bindViews() {
        backButton = findViewById(ResourceIds.id.iv_back);
        tipIcon = findViewById(ResourceIds.id.iv_tip);
        countText = findViewById(ResourceIds.id.tv_count_number);
        vibrationCheckBox = findViewById(ResourceIds.id.cb_vibration);
        vibrationDescText = findViewById(ResourceIds.id.tv_cb_desc);
        addView = findViewById(ResourceIds.id.add_view);
        subtractView = findViewById(ResourceIds.id.subtract_view);
        resetText = findViewById(ResourceIds.id.tv_reset);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(backButton, () -> closeActivity());
        QfqFunctionUtil.setClickEvent(tipIcon, () -> onTipClicked());
        // Tapping the description text toggles the checkbox, so the text acts as the checkbox's
        // label.
        QfqFunctionUtil.setClickEvent(vibrationDescText, () -> onVibrationDescClicked());
        // Add and subtract use plain click listeners, while the other controls go through
        // QfqFunctionUtil.setClickEvent.
        addView.setOnClickListener(v -> onAddClicked(v));
        subtractView.setOnClickListener(v -> onSubtractClicked(v));
        QfqFunctionUtil.setClickEvent(resetText, () -> resetCount());
    }

    private void closeActivity() {
        finish();
    }

    private void onTipClicked() {
        showCounterTip();
    }

    private void onVibrationDescClicked() {
        toggleVibration();
    }

    private void onAddClicked(View v) {
        changeCount(true);
    }

    private void onSubtractClicked(View v) {
        changeCount(false);
    }

    private void resetCount() {
        count = 0;
        // String concatenation converts the int to text.
        countText.setText("" + count);
    }

    private void showCounterTip() {
        if (counterTipDialog == null) {
            counterTipDialog = new CounterTipDialog();
        }
        // Shows the dialog only while the fragment manager is alive and the dialog is not already
        // added, so repeated taps do not stack copies.
        if (!getSupportFragmentManager().isDestroyed() && !counterTipDialog.isAdded()) {
            counterTipDialog.show(getSupportFragmentManager(), "dailyCounterTip");
        }
    }

    private void changeCount(boolean add) {
        // Vibration happens before the count changes, so subtracting at 0 still vibrates even
        // though the value stays 0.
        if (vibrationCheckBox.isChecked()) {
            VibrateUtils.vibrate(100);
        }
        try {
            if (add) {
                count++;
            } else {
                // Example: count 0, subtract gives -1, which the next check resets to 0. Add has
                // no upper limit.
                count--;
                if (count < 0) {
                    count = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The text is refreshed on every call, even when clamping leaves the value unchanged.
        countText.setText("" + count);
    }

    private void toggleVibration() {
        // Inverts the current state, the same effect as tapping the checkbox itself.
        boolean isChecked = vibrationCheckBox.isChecked();
        vibrationCheckBox.setChecked(!isChecked);
    }

}
