/*
 * Shows a microphone permission prompt and reports the outcome through the base dialog's callback.
 * Confirming starts a RECORD_AUDIO request through PermissionUtils. A grant reports true and an
 * ordinary denial reports false. A permanent denial either reports false or hands off to
 * PermissionHelper with request code 6000, and when that returns, onActivityResult checks the
 * permission again.
 */
package app.identify.permission;

import android.Manifest;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import app.identify.core.R;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

import ai.vision.PermissionHelper;

public class MicrophonePermissionDialog extends PermissionTipDialog {
    
    @Override
    public void onContentCreated() {
    }
    
    private void requestMicrophonePermission() {
        // Read before the request is made, so onDenied can tell a permanent denial that already
        // stood before this prompt (false here) from one the user just chose in it (true here).
        boolean showRequestPermissionRationale = shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO);
        
        PermissionUtils.permission("MICROPHONE")
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        finishWithResult(true);
                    }
    
                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                        if (permissionsDeniedForever.size() > 0) {
                            // 检查一下用户是否点击了不再提醒
                            if (!showRequestPermissionRationale) {
                                // Request code 6000 must match the value checked in
                                // onActivityResult, which reports the grant state found on return.
                                PermissionHelper.getInstance().requestPermissionFromFragment(MicrophonePermissionDialog.this, 6000);
                            } else {
                                finishWithResult(false);
                            }
                        } else {
                            finishWithResult(false);
                        }
                    }
        
                }).request();
    }
    
    @Override
    public String getTipText() {
        return getString(R.string.pub_identify_microphone_permission_tip);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6000) {
            // Reports the permission state as it is now, so a grant made outside this dialog still
            // yields true.
            finishWithResult(PermissionUtils.isGranted("MICROPHONE"));
        }
    }
    
    @Override
    public void onConfirm() {
        requestMicrophonePermission();
    }
}
