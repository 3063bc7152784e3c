/*
 * Base for permission tip dialogs: it shows tip text supplied by the subclass with grant and
 * cancel buttons, and reports one boolean to a Listener before closing. Cancel always reports
 * false. Grant calls the subclass's onConfirm, which must end in finishWithResult for the caller
 * to hear anything.
 */
package app.identify.permission;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import app.identify.core.R;
import app.dialog2.BaseDialogFragment2;

import app.identify.listener.Listener;

import vch.qqf.common.utils.QfqFunctionUtil;

public abstract class PermissionTipDialog extends BaseDialogFragment2 {
    
    private TextView permissionTipView;
    private TextView grantedButton;
    private TextView cancelButton;
    private Listener callback;
    
    private void bindViews() {
        // contentView comes from the base dialog and must already exist, so this only runs from
        // onViewCreated.
        permissionTipView = contentView.findViewById(R.id.tv_permission_tip);
        grantedButton = contentView.findViewById(R.id.tv_granted);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
    
    }
    
    private void refreshTip() {
        if (permissionTipView != null) {
            permissionTipView.setText(getTipText());
        }
    }
    
    private void setClickListeners() {
        if (cancelButton != null) {
            QfqFunctionUtil.setClickEvent(cancelButton, () -> this.onCancelButtonClick());
        }
        if (grantedButton != null) {
            QfqFunctionUtil.setClickEvent(grantedButton, () -> this.onGrantButtonClick());
        }
    }
    
    private void onGrantButtonClick() {
        onConfirm();
    }
    
    private void onCancelButtonClick() {
        finishWithResult(false);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound first because the listener and tip steps read them; each null check lets
        // a layout without that view skip the step.
        bindViews();
        setClickListeners();
        refreshTip();
    }
    
    public abstract String getTipText();
    public abstract void onConfirm();
    
    public void setCallback(Listener callback) {
        this.callback = callback;
    }
    
    public void finishWithResult(boolean result) {
        // With no callback set, the dialog still dismisses and the result is dropped.
        if (callback != null) {
            callback.onChanged(result);
        }
        dismiss();
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_measure_tool_common_permission;
    }
}
