/*
 * Shows the claimed new-user amount in a centered dialog, with a tip line and a button that opens
 * a web page and closes the dialog. The owner calls showResult with the formatted amount and sets
 * a DismissListener, which is called each time the dialog is dismissed, whether by the button or
 * otherwise. Views are looked up in onViewCreated, and the window is resized in onStart.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.new_comer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.checkin.ApiConfig;
import app.sdk.ServiceManager;

import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;


import app.link.UrlLinkBuilder;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.Base64Utils;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 新人奖励结果对话框
 */
public class NewComerResultDialogFragment extends BaseDialogFragment {
    private TextView dataView;
    private TextView operationView;
    /**
     * Set by the owning activity; when null, dismissal notifies no one.
     */
    private DismissListener dismissListener;
    private TextView tipView;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_new_comer_result;
    }

    // ========= 业务逻辑 ================================================== //
    private void setupOperationClick() {
        QfqFunctionUtil.setClickEvent(operationView, this::onOperationClick);
    }
    // ================================================================= //

    private void onOperationClick() {
        // Opens the base URL plus a fixed path with query type=0 in the same window, then
        // dismisses, which also fires the dismiss listener.
        openUrl(ApiConfig.getBaseUrl()+ "luckygroup/envelope/home" + "?type=0" , false);
        dismiss();
    }

    /**
     * 显示提示文字
     */
    private void showTip() {

        // The count is fixed at 3 and passed as the single argument to the decoded format string.
        int  npRedPackets =3;
        tipView.setText(String.format(Base64Utils.decodeStr(getResources().getString(R.string.enter_the_group_to_get_red_packet_tip)), npRedPackets));
    }

    private void initViews() {
        dataView = contentView.findViewById(R.id.tv_data);
        operationView = contentView.findViewById(R.id.tv_operation);
        tipView = contentView.findViewById(R.id.tv_tip);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                // Width is the screen width minus 60 dp, so 30 dp per side on average; the height
                // follows the content.
                lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(lp);
            }
        }
    }


    private void openUrl(String url, boolean newWindow) {
        UrlLinkBuilder builder = new UrlLinkBuilder();
        builder.setNewWindow(newWindow);
        builder.setShowTitle(false);
        builder.setUrl(url);
        // Does nothing when no browser service is registered, but onOperationClick still
        // dismisses.
        if (ServiceManager.getBrowserService() != null) {
            ServiceManager.getBrowserService().openUrl(getContext(), builder);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Calls the listener after the base dismissal handling.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    // ================================================================= //
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be found before the click handler and tip text use them.
        initViews();

        setupOperationClick();

        showTip();
    }

    // =========== 业务接口 ================================================ //
    public void showResult(FragmentManager fragmentManager, String tag, String data) {
        super.show(fragmentManager, tag);

        // The amount is shown only if dataView has already been found by initViews.
        if (dataView != null) {
            dataView.setText(data + "");
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
