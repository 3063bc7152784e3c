/*
 * Shows a focus-success notice whose complete button dismisses the dialog; the button is found and
 * wired once the base class reports its content view is ready.
 */
package app.identify.permission;

import android.widget.TextView;

import app.dialog2.BaseDialogFragment2;
import app.identify.main.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

public class FocusSuccessDialog extends BaseDialogFragment2 {

    private TextView completeView;

    private void onCompleteClicked() {
        this.dismiss();
    }

    @Override
    public void onContentCreated() {
        completeView = contentView.findViewById(AppResources.id.tv_complete);

        QfqFunctionUtil.setClickEvent(completeView, () -> onCompleteClicked());
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_focus_success;
    }

}
