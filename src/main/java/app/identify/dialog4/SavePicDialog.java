/*
 * Asks the user to confirm saving a picture, makes sure image storage permission is granted, and
 * only then reports readiness through SavePicCallback and closes. With permission already held, a
 * save click calls onSaved at once. Otherwise the library requests it: a grant leads to onSaved,
 * and a permanent denial with no rationale due sends the user elsewhere with request code 3000.
 * onActivityResult catches that return and checks again. Cancel and other denials just dismiss
 * without calling back.
 */
package app.identify.dialog4;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.identify.core.ResourceIds;
import app.dialog2.BaseDialogFragment2;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;


import ai.vision.PermissionHelper;


import vch.qqf.common.utils.QfqFunctionUtil;

public class SavePicDialog extends BaseDialogFragment2 {

    private TextView tvSave;
    private TextView tvCancel;

    /**
     * May stay null; onSaved then only dismisses.
     */
    private SavePicCallback callback;

    public interface SavePicCallback {
        void onReady();
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.pub_identify_4_dialog_fragment_thermal_image_save_pic;
    }

    @Override
    public void onContentCreated() {
        tvSave = contentView.findViewById(ResourceIds.id.tv_save);
        tvCancel = contentView.findViewById(ResourceIds.id.tv_cancel);
        bindClick();
    }

    private void bindClick() {
        QfqFunctionUtil.setClickEvent(tvSave, this::onSaveClick);
        QfqFunctionUtil.setClickEvent(tvCancel, this::onCancel);
    }

    private void onSaveClick() {
        if (hasStoragePermission()) {
            onSaved();
        } else {
            requestStoragePermission();
        }
    }

    private void onSaved() {
        if (callback != null) {
            callback.onReady();
        }
        dismiss();
    }

    private void onCancel() {
        dismiss();
    }

    private boolean hasStoragePermission() {
        boolean isGranted;
        // From API 33 the check uses READ_MEDIA_IMAGES; older versions pass the "STORAGE" group
        // name to PermissionUtils.
        if (Build.VERSION.SDK_INT >= 33) {
            isGranted = PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            isGranted = PermissionUtils.isGranted("STORAGE");
        }
        return isGranted;
    }

    private void requestStoragePermission() {
        String[] permissions;
        boolean checkPermission;
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            // The rationale flag is read before the request and captured by the callback, so
            // onDenied sees the state from before the prompt.
            checkPermission = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions = PermissionConstants.getPermissions("STORAGE");
            checkPermission = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        PermissionUtils.permission(permissions)
                .callback(new PermissionUtils.FullCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        onSaved();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                        // Only a permanent denial with no rationale due leads to PermissionHelper
                        // with code 3000. Any other denial, for example one the user may still be
                        // asked about again, closes the dialog without calling back.
                        if (permissionsDeniedForever != null && permissionsDeniedForever.size() > 0 && !checkPermission) {
                            PermissionHelper.getInstance().requestPermissionFromFragment(SavePicDialog.this, 3000);
                        } else {
                            dismiss();
                        }
                    }
                }).request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3000 matches the request code handed to PermissionHelper in requestStoragePermission. If
        // permission is still missing on return, the dialog stays open and no callback fires.
        if (requestCode == 3000) {
            if (hasStoragePermission()) {
                onSaved();
            }
        }
    }

    public void setCallback(SavePicCallback callback) {
        this.callback = callback;
    }
}
