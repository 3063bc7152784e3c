/*
 * Shows a fixed measurement-error message whose single button just dismisses the dialog;
 * onContentCreated finds that button before attaching the click handler, so the lookup must come
 * first.
 */
package app.measure.dialog;

import android.widget.TextView;

import app.identify.core.AppResources;
import app.dialog2.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 测量异常弹窗
 *
 *
 */
public class MeasureErrorDialog extends BaseDialogFragment2 {
    private TextView knowButton;



    private void bindListeners() {
        QfqFunctionUtil.setClickEvent(knowButton, () -> onKnowClick());
    }

    private void onKnowClick() {
        dismiss();

    }

    private void bindViews() {
        knowButton = (TextView) contentView.findViewById(AppResources.id.tv_know);


    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_measure_error;
    }

    @Override
    public void onContentCreated() {
        bindViews();
        bindListeners();
    }

}
