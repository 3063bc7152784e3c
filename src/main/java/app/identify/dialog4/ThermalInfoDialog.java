/*
 * A plain info dialog whose only button, tv_know, closes it.
 */
package app.identify.dialog4;

import android.widget.TextView;

import app.identify.core.ResourceIds;
import app.dialog2.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Has no callback: the button just dismisses the dialog.
 */
public class ThermalInfoDialog extends BaseDialogFragment2 {

    private TextView tvKnow;

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_dialog_fragment_thermal_image_info;
    }

    @Override
    public void onContentCreated() {
        tvKnow = contentView.findViewById(ResourceIds.id.tv_know);
        bindClick();
    }

    private void bindClick() {
        QfqFunctionUtil.setClickEvent(tvKnow, this::onKnowClick);
    }

    private void onKnowClick() {
        dismiss();
    }
}
