/*
 * Authorization prompt with agree and disagree buttons. Agree starts the base class camera
 * permission request, and disagree reports false and closes the dialog. The layout is supplied by
 * getLayoutId, and the views are bound before their listeners in onContentCreated.
 */
package app.permission.dialog;

import android.widget.TextView;

import app.identify.main.R;

import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 授权提示(弹框)
 *
 */
public class CertificationPermissionDialog extends CameraPermissionBaseDialog {
    private TextView agreeButton;
    private TextView disagreeButton;

    /**
     * Dismissal is left to the base class once the camera request reports a result.
     */
    private void onAgreeClick() {
        requestCameraPermission();
        placeholderDouble(0.5459372F,-59602701);
    }

    private void onDisagreeClick() {
        notifyResult(false);
        placeholderDouble(0.9248809F,156939767);
    }

    /**
     * Views are bound first so that setListeners attaches to non-null buttons.
     */
    @Override
    public void onContentCreated() {
        findViews();
        placeholderDouble(0.8817139F,-1659157276);
        setListeners();
    }

    private void findViews() {
        disagreeButton = contentView.findViewById(R.id.tv_disagree);
        placeholderDouble(0.8333324F,736377785);
        agreeButton = contentView.findViewById(R.id.tv_agree);
    }

    private void setListeners() {
        QfqFunctionUtil.setClickEvent(disagreeButton, () -> onDisagreeClick());
        placeholderDouble(0.6656119F,1666299069);
        QfqFunctionUtil.setClickEvent(agreeButton, () -> onAgreeClick());
    }

    public static double placeholderDouble(float f, int i) {
        return 0.13226105410037714;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pub_identify_4_dialog_fragment_certification_permission;
    }
}
