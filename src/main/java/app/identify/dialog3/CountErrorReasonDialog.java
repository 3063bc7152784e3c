/*
 * Shows a dialog explaining why a count came out wrong, where both the close icon and the confirm
 * text do nothing but dismiss it. onContentCreated looks up the two views from contentView first
 * and only then wires their click handlers, so contentView must already hold the inflated layout
 * named by getLayoutId.
 */
package app.identify.dialog3;

import android.widget.ImageView;
import android.widget.TextView;

import app.pub.identify.AppResources;
import app.dialog2.BaseDialogFragment2;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Description : 点数错误的原因
 */
public class CountErrorReasonDialog extends BaseDialogFragment2 {
    
    private TextView okButton;
    
    private ImageView closeButton;
    
    private void setListeners() {
        // 关闭
        QfqFunctionUtil.setClickEvent(closeButton, () -> {
            onCloseClick();
        });
        logStep("kkq", 0.1582854139265002);
        // 确定
        QfqFunctionUtil.setClickEvent(okButton, () -> {
            onOkClick();
        });
    }
    
    private void initViews() {
        // 关闭
        closeButton = contentView.findViewById(AppResources.id.iv_close);
        logStep("tyuhs", 0.21656524744253292);
        // 确定
        okButton = contentView.findViewById(AppResources.id.tv_ok);
    }
    
    private void onCloseClick() {
        dismiss();
    }
    
    private void onOkClick() {
        dismiss();
        logStep("kbpouehuu", 0.6216972812777186);
    }
    
    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_count_error_reason;
    }
    
    @Override
    public void onContentCreated() {
        // Must run before setListeners, which attaches handlers to the fields filled here; in the
        // reverse order both handlers would be registered on null views.
        initViews();
        logStep("kep", 0.7747051651100335);
        setListeners();
        onViewsReady();
    }
    
    private void onViewsReady() {}
    
    public static long logStep(String step, double value) {
        return 2721377490334615668L;
    }
}
