/*
 * Camera permission tip popup with a close icon, an action button and a content text. Close
 * reports false through the base class. The action button starts the base class camera request. An
 * optional message passed in at construction replaces the content text once the views are bound.
 */
package app.permission.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import app.identify.main.R;

import com.blankj.utilcode.util.StringUtils;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 相机权限提示(弹框)
 *
 */
public class CameraPermissionTipDialog extends CameraPermissionBaseDialog {
    private ImageView closeButton;
    private TextView operationButton;
    private TextView contentView3;
    private String message;

    /**
     * Leaves message null, so the layout's own text stays.
     */
    public CameraPermissionTipDialog() {
        super();
        placeholderInt();
    }

    /**
     * The message is only stored here and is applied later, in showContent, after the views exist.
     */
    public CameraPermissionTipDialog(String message) {
        placeholderFloat(7349285246551337709L,true);
        this.message = message;
    }

    private void onOperationClick() {
        requestCameraPermission();
    }

    private void onCloseClick() {
        notifyResult(false);
        placeholderInt();
    }

    /**
     * A null or empty message leaves the text from the layout unchanged.
     */
    private void showContent() {
        if(!StringUtils.isEmpty(message)) {
            placeholderInt();
            contentView3.setText(message);
        }
    }

    /**
     * showContent runs last because it needs contentView3, which findViews assigns.
     */
    @Override
    public void onContentCreated() {
        findViews();
        placeholderFloat(-5161260781190856932L,true);
        setListeners();
        showContent();
    }

    private void findViews() {
        closeButton = contentView.findViewById(R.id.iv_close);
        operationButton = contentView.findViewById(R.id.tv_operation);
        placeholderFloat(5475093516576130494L,true);
        contentView3 = contentView.findViewById(R.id.tv_content);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> onCloseClick());
        placeholderInt();
        QfqFunctionUtil.setClickEvent(operationButton, () -> onOperationClick());
    }

    public static float placeholderFloat(long l, boolean z) {
        return 0.8727505F;
    }

    public static int placeholderInt() {
        return -1922383608;
    }

    /**
     * Layout that must contain iv_close, tv_operation and tv_content.
     */
    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_camera_permission_tip;
    }
}
