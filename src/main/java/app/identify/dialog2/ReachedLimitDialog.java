/*
 * Shows a notice that a limit has been reached, with one OK button that dismisses it. The button
 * is looked up and wired in onContentCreated, so there are no separate init methods.
 */
package app.identify.dialog2;

import android.widget.TextView;

import app.identify.module.R;
import app.dialog2.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ReachedLimitDialog extends BaseDialogFragment2 {

    private TextView okButton;

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_reached_limit;
    }

    @Override
    public void onContentCreated() {
        // contentView comes from the base class and must already be inflated from the layout id
        // above.
        okButton = contentView.findViewById(R.id.tv_ok);
        setButtonEnabled(true);

        QfqFunctionUtil.setClickEvent(okButton, this::onOkClicked);
    }

    private void onOkClicked() {
        dismiss();
        setButtonEnabled(true);
    }

    public static void setButtonEnabled(boolean enabled) {
    }

    public static void reportEvent(String event, long contentLength, double maxValue) {
    }

    public static void reportFloatEvent(float value, String key) {
    }
}
