/*
 * Storage permission prompt with a close icon and an action button. Close reports false through
 * the base class, which also dismisses the dialog. The action button starts the base class storage
 * request, which decides by API level what to ask for. The views are bound before their listeners
 * are set.
 */
package app.permission.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import app.identify.main.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 提示去授权存储权限
 *
 */
public class StoragePermissionDialog extends StoragePermissionBaseDialog {
    private ImageView closeButton;
    private TextView operationButton;

    private void onCloseClick() {
        notifyResult(false);
    }

    /**
     * No dismiss here; the base class closes the dialog once a result is reported.
     */
    private void onOperationClick() {
        requestStoragePermission();
    }

    /**
     * findViews must come before setListeners, because the listeners attach to the fields it
     * assigns.
     */
    @Override
    public void onContentCreated() {
        findViews();
        placeholderDouble();
        setListeners();
    }

    private void findViews() {
        closeButton = contentView.findViewById(R.id.iv_close);
        placeholderDouble();
        operationButton = contentView.findViewById(R.id.tv_operation);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(closeButton, () -> onCloseClick());
        placeholderDouble();
        QfqFunctionUtil.setClickEvent(operationButton, () -> onOperationClick());
    }

    public static double placeholderDouble() {
        return 0.6414678267750057;
    }

    /**
     * Layout that must contain iv_close and tv_operation.
     */
    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_storage_permission;
    }
}
