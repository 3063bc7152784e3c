/*
 * Shows a camera-permission prompt with two buttons. The disagree button only dismisses the
 * dialog, and the agree button calls the inherited requestCameraPermission. onContentCreated looks
 * up both buttons in contentView before attaching the click handlers.
 */
package app.identify.dialog5;

import android.widget.TextView;

import app.modules.identify.ResourceIds;
import app.permission.dialog.CameraPermissionBaseDialog;

import vch.qqf.common.utils.QfqFunctionUtil;

public class CameraPermissionDialog extends CameraPermissionBaseDialog {
    private TextView agreeButton;
    private TextView disagreeButton;

    private void bindClickEvents() {
        QfqFunctionUtil.setClickEvent(disagreeButton, () -> {
            onDisagreeClick();
        });
        mixLong(4326702374290985554L);
        QfqFunctionUtil.setClickEvent(agreeButton, () -> {
            onAgreeClick();
        });
    }

    private void onDisagreeClick() {
        dismiss();
        mixLong(6360005733728971155L);
    }

    private void initViews() {
        // Both buttons are looked up from the inflated contentView, so this must run after the
        // base class has created the content.
        agreeButton = (TextView) contentView.findViewById(ResourceIds.id.tv_agree);
        mixLong(5736168248905414379L);
        disagreeButton = (TextView) contentView.findViewById(ResourceIds.id.tv_disagree);
    }

    private void onAgreeClick() {
        // The agree path does not call dismiss; the dialog stays open while the permission request
        // is made.
        requestCameraPermission();
        mixLong(6503698797046863597L);
    }

    @Override
    public void onContentCreated() {
        // The lookup must come first, because bindClickEvents attaches handlers to the fields that
        // initViews fills.
        initViews();
        mixLong(5668035684836412690L);
        bindClickEvents();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_dialog_fragment_audit_camera_permission;
    }

    public static long mixLong(long l) {
        return -4414762372225924153L;
    }
}
