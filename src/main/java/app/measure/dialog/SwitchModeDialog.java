/*
 * Asks the user to confirm switching the measuring mode, with a tip whose bracketed mode name is
 * shown in red. The current mode is passed in through showWithMode before the dialog is shown, so
 * that onContentCreated can build the tip via updateTip. Change runs the optional
 * SwitchModeCallback and dismisses; cancel only dismisses.
 */
package app.measure.dialog;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.identify.core.ResourceIds;
import app.dialog2.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class SwitchModeDialog extends BaseDialogFragment2 {

    private TextView tvTip;
    private TextView tvCancel;
    private TextView tvChange;

    /**
     * Must be set before the view is built: updateTip reads it during onContentCreated.
     */
    private boolean onGround;
    private SwitchModeCallback callback;

    /**
     * Called only from the change button, before dismiss.
     */
    public interface SwitchModeCallback {
        void onChange();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_dialog_fragment_switch_measure_mode;
    }

    @Override
    public void onContentCreated() {
        tvTip = contentView.findViewById(ResourceIds.id.tv_tip);
        tvCancel = contentView.findViewById(ResourceIds.id.tv_cancel);
        tvChange = contentView.findViewById(ResourceIds.id.tv_change);
        bindClick();
        updateTip();
    }

    private void bindClick() {
        QfqFunctionUtil.setClickEvent(tvCancel, this::onCancel);
        QfqFunctionUtil.setClickEvent(tvChange, this::onChangeClick);
    }

    private void onCancel() {
        dismiss();
    }

    private void onChangeClick() {
        if (callback != null) {
            callback.onChange();
        }
        dismiss();
    }

    /**
     * Use this rather than show() so the mode flag is set before onContentCreated runs.
     */
    public void showWithMode(FragmentManager manager, String tag, boolean onGround) {
        // Assigned before super.show, so a later onContentCreated reads the new value.
        this.onGround = onGround;
        super.show(manager, tag);
    }

    private void updateTip() {
        if (getContext() != null) {
            String mode;
            // When onGround is true, the tip names the not-on-the-ground string, and the
            // on-the-ground string otherwise.
            if (onGround) {
                mode = getString(ResourceIds.string.pub_identify_not_on_the_ground);
            } else {
                mode = getString(ResourceIds.string.pub_identify_on_the_ground);
            }

            String targetContent = String.format(getString(ResourceIds.string.pub_identify_switch_mode_tip), mode);
            // The colour starts at the first 【 in the formatted text. If there is none, tvTip is
            // left with its layout text.
            int start = targetContent.indexOf("【");
            if (start != -1) {
                SpannableString spannableString = new SpannableString(targetContent);
                ForegroundColorSpan fontColor = new ForegroundColorSpan(getResources().getColor(ResourceIds.color.pub_identify_fffc2912));
                // The span covers the 【, the mode text and one character after it. Example: start
                // 6 with a 3-character mode colours indices 6 to 10, which is end index 11,
                // exclusive.
                spannableString.setSpan(fontColor, start, start + mode.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTip.setText(spannableString);
            }
        }
    }

    /**
     * May be left unset; the change button then only dismisses.
     */
    public void setCallback(SwitchModeCallback callback) {
        this.callback = callback;
    }
}
