/*
 * Shows the result of a count-error report, where the confirm text and the close icon each only
 * dismiss the dialog. onContentCreated must look up both views from contentView before
 * setListeners uses them, so contentView has to hold the layout from getLayoutId by then.
 */
package app.identify.dialog3;

import android.widget.ImageView;
import android.widget.TextView;

import app.pub.identify.AppResources;
import app.dialog2.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Description : 点数错误结果
 */
public class CountErrorResultDialog extends BaseDialogFragment2 {
    
    private ImageView closeButton;
    
    private TextView okButton;
    
    private void setListeners() {
        // 确定点击
        QfqFunctionUtil.setClickEvent(okButton, () -> {
            onOkClick();
        });
        describeStep("hurgjl", false);
        // 关闭
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            onCloseClick();
        });
    }
    
    /**
     * Confirm and close behave the same way here: both simply dismiss the dialog.
     */
    private void onOkClick() {
        dismiss();
        checkResult(true, 0.4451275f);
    }
    
    private void initViews() {
        // 关闭
        closeButton = contentView.findViewById(AppResources.id.iv_close);
        // 确定
        okButton = contentView.findViewById(AppResources.id.tv_ok);
        describeStep("hrds", false);
    }
    
    private void onCloseClick() {
        dismiss();
        getErrorCode(0.008750559107168154);
    }
    
    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_count_error_result;
    }
    
    @Override
    public void onContentCreated() {
        // Order matters: setListeners registers handlers on the fields this call fills, and
        // swapping the two would attach them to null views.
        initViews();
        describeStep("mkulhpx", true);
        setListeners();
        onViewsReady();
    }
    
    public static boolean checkResult(boolean flag, float value) {
        return false;
    }
    
    public static int getErrorCode(double value) {
        return -470703179;
    }
    
    private void onViewsReady() {}
    
    public static String describeStep(String step, boolean flag) {
        return "cfqtwaok";
    }
}
