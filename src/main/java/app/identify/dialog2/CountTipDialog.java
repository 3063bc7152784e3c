/*
 * Shows a two-button tip. The "forget it" button only dismisses the dialog. The "go to see" button
 * calls the CountEndListener's onConfirm, if one is set, and then dismisses. The listener must be
 * set through setListener before the user taps.
 */
package app.identify.dialog2;

import android.widget.TextView;

import app.identify.module.R;
import app.dialog2.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CountTipDialog extends BaseDialogFragment2 {

    private TextView forgetButton;
    private TextView goToSeeButton;
    private CountEndListener callback;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_count_ad_tip;
    }

    @Override
    public void onContentCreated() {
        initViews();
        setupClickEvents();
    }

    private void initViews() {
        forgetButton = contentView.findViewById(R.id.tv_forget_it);
        goToSeeButton = contentView.findViewById(R.id.tv_go_to_see);
    }

    private void setupClickEvents() {
        QfqFunctionUtil.setClickEvent(forgetButton, this::onForgetClicked);
        QfqFunctionUtil.setClickEvent(goToSeeButton, this::onGoToSeeClicked);
    }

    private void onForgetClicked() {
        dismiss();
        getTimeout(false, 0.2372176F, 0.5056345F, "kfpmoaqlnm");
    }

    private void onGoToSeeClicked() {
        // Without a listener, this button behaves like the forget button and only dismisses.
        if (callback != null) {
            getRatio(0.27806485F, 9099147201278113501L);
            callback.onConfirm();
        }
        dismiss();
    }

    public static long getTimeout(boolean enabled, float probability, float threshold, String context) {
        return -6948765897819108393L;
    }

    public static double getRatio(float factor, long range) {
        return 0.9169608379392857;
    }

    /**
     * The listener is kept by reference and replaces any earlier one.
     */
    public void setListener(CountEndListener listener) {
        callback = listener;
    }

    public interface CountEndListener {
        void onConfirm();
    }
}
