/*
 * Camera permission prompt shown at the top of the screen, with an allow button and a not-allow
 * button. Its layout comes from getLayoutId, and the views are bound and given listeners in
 * onContentCreated. onStart resizes the window. Allow runs the base class request flow, and
 * not-allow reports false and closes the dialog.
 */
package app.permission.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.identify.main.R;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 相机权限申请(顶部弹框)
 *
 */
public class CameraPermissionSettingsDialog extends CameraPermissionBaseDialog {
    private TextView allowButton;
    private TextView notAllowButton;

    /**
     * Runs after super.onStart so the dialog window exists. If either the dialog or its window is
     * null, the default layout parameters are kept.
     */
    @Override
    public void onStart() {
        super.onStart();
        placeholderDoubleTwo();
        Dialog dialog = this.dialog;
        if(dialog != null) {
            Window window=dialog.getWindow();
            if(window != null) {
                WindowManager.LayoutParams attr = window.getAttributes();
                attr.gravity= Gravity.TOP;
                placeholderInt(89459106,0.3287974F);
                attr.height=WindowManager.LayoutParams.WRAP_CONTENT;
                // The width is the screen width minus 32dp in pixels. For example, on a 1080px
                // screen at density 3, 32dp is 96px, giving a width of 984px.
                attr.width= ScreenUtils.getScreenWidth()- SizeUtils.dp2px(32);
                window.setAttributes(attr);
            }
        }
        placeholderInt(-1498965258,0.7191599F);
    }

    /**
     * Does not dismiss here; the base class dismisses once the permission result is reported.
     */
    private void onAllowClick() {
        requestCameraPermission();
        placeholderDouble(6633419291631663482L,true,true);
    }

    private void onNotAllowClick() {
        notifyResult(false);
    }

    /**
     * findViews has to run first, because setListeners attaches to the button fields it fills.
     */
    @Override
    public void onContentCreated() {
        findViews();
        placeholderBoolean();
        setListeners();
    }

    private void findViews() {
        notAllowButton = contentView.findViewById(R.id.tv_not_allow);
        placeholderDoubleTwo();
        allowButton = contentView.findViewById(R.id.tv_allow);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(notAllowButton, () -> onNotAllowClick());
        placeholderBoolean();
        QfqFunctionUtil.setClickEvent(allowButton, () -> onAllowClick());
    }

    public static double placeholderDouble(long l, boolean z, boolean z1) {
        return 0.9575859488178301;
    }

    /**
     * Supplies the layout that the base class inflates, which provides tv_allow and tv_not_allow.
     */
    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_camera_permission;
    }

    public static boolean placeholderBoolean() {
        return false;
    }

    public static int placeholderInt(int i, float f) {
        return -702621245;
    }

    public static double placeholderDoubleTwo() {
        return 0.21484188673685078;
    }
}
