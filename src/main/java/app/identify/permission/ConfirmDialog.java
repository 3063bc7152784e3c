/*
 * Shows a one-button tip dialog whose sure button only dismisses it; it also closes on a touch
 * outside, because isCanceledOnTouchOutside returns true.
 */
package app.identify.permission;

import app.identify.main.AppResources;
import app.dialog2.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

public class ConfirmDialog extends BaseDialogFragment2 {
    
    @Override
    public void onContentCreated() {
        bindClicks();
    }
    
    private void bindClicks() {
        // The sure button is looked up inline and not kept in a field, since only its click
        // handler uses it.
        QfqFunctionUtil.setClickEvent(contentView.findViewById(AppResources.id.tv_sure), () -> onSureClicked());
    }
    
    private void onSureClicked() {
        this.dismiss();
    }
    
    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_daily_counter_tip;
    }
    
    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }
    
}
