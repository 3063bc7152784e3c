/*
 * Shows a dialog explaining why camera access is needed. Once the base dialog has built its
 * content view, it looks up the grant, cancel and tip views, wires their clicks and fills in the
 * tip text. Tapping grant starts the inherited camera permission request. Tapping cancel reports
 * false through the inherited result hook.
 */
package app.identify.permission;

import android.widget.TextView;

import app.permission.dialog.CameraPermissionBaseDialog;
import app.identify.main.AppResources;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 相机权限申请弹窗
 */
public class CameraPermissionDialog extends CameraPermissionBaseDialog {

    private TextView grantedView;
    private TextView cancelView;
    private TextView tipView;

    private void onGrantedClicked() {
        //申请相机权限
        requestCameraPermission();
    }

    private void onCancelClicked() {
        //通知调用者
        notifyResult(false);
    }

    private void bindClicks() {
        QfqFunctionUtil.setClickEvent(grantedView, () -> onGrantedClicked());
        QfqFunctionUtil.setClickEvent(cancelView, () -> onCancelClicked());
    }

    private void showTip() {
        tipView.setText(getString(AppResources.string.pub_identify_camera_permission_tip));
    }

    private void findViews() {
        grantedView = contentView.findViewById(AppResources.id.tv_granted);
        cancelView = contentView.findViewById(AppResources.id.tv_cancel);
        tipView = contentView.findViewById(AppResources.id.tv_permission_tip);
    }

    @Override
    public void onContentCreated() {
        // findViews must run first, because bindClicks and showTip both use the fields it fills;
        // swapping the order would pass null views and fail.
        findViews();

        bindClicks();

        showTip();
    }

    @Override
    public int getLayoutId() {
        return AppResources.layout.pub_identify_4_dialog_fragment_measure_tool_common_permission;
    }

}
