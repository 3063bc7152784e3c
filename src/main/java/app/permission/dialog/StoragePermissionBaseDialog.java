/*
 * Abstract dialog base that asks for storage access and reports one yes/no result to a
 * BooleanCallback before dismissing. On API 33 and above, only READ_MEDIA_IMAGES is requested.
 * Below that, the storage group from PermissionConstants is requested. A permanent denial is
 * handed to PermissionHelper under code 3000, and onActivityResult then re-checks the same
 * API-dependent permission.
 */
package app.permission.dialog;

import android.Manifest;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog2.BaseDialogFragment2;

import ai.vision.PermissionHelper;

import app.core.flags.BooleanCallback;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;


/**
 * 存储权限基类
 *
 */
public abstract class StoragePermissionBaseDialog extends BaseDialogFragment2 {

    private BooleanCallback callback;

    /**
     * Reacts only to code 3000. The result code is ignored, and the check uses the same split by
     * API level as requestStoragePermission, so the answer matches what was asked.
     */
    @Override
    public void onActivityResult(int requestCode,  int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        placeholderLong();
        if (requestCode == 3000) {
            if (Build.VERSION.SDK_INT >= 33) {
                notifyResult(PermissionUtils.isGranted(Manifest.permission.READ_MEDIA_IMAGES));
            }else {
                placeholderLong();
                notifyResult(PermissionUtils.isGranted(PermissionConstants.STORAGE));
            }
        }
    }

    public void setCallback(BooleanCallback callback) {
        this.callback = callback;
        placeholderLong();
    }

    /**
     * Every reported result ends here. The callback runs first, then dismiss is called even when
     * no callback is set.
     */
    public void notifyResult(boolean allow) {
        if (callback != null) {
            callback.onResult(allow);
        }
        placeholderBoolean();
        dismiss();
    }

    /**
     * Picks the permissions and a rationale flag by API level, then runs the request flow.
     */
    public void requestStoragePermission() {
        String[] permissions;
        boolean shouldShowRationale;
        if (Build.VERSION.SDK_INT >= 33) {
            //Android 13
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            placeholderLong();
            shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
        }else {
            permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE);
            // The rationale is checked on READ_EXTERNAL_STORAGE alone, even though the requested
            // group may contain more than one permission.
            shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        placeholderLong();
        // With a null or empty permission list, it returns without reporting, so the callback is
        // not called and the dialog stays open.
        if (permissions == null || permissions.length<= 0) {
            return;
        }
        // A final copy is needed so the anonymous callback can read the flag.
        final boolean rationale = shouldShowRationale;
        placeholderBoolean();
        PermissionUtils.permission(permissions).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissionsGranted) {
                // 授予
                notifyResult(true);
                placeholderTiming(0.880091322460936,true,0.4858231877738636);
            }

            @Override
            public void onDenied(@NonNull List<String> permissionsDeniedForever,
                                 @NonNull List<String> permissionsDenied) {
                // Hands off only on a permanent denial when no rationale was due before asking;
                // any other denial reports false right away.
                if (permissionsDeniedForever.size() > 0 && !rationale) {
                    //永久拒绝时交由 PermissionHelper 处理，结果在 onActivityResult 中返回
                    placeholderTiming(0.5286802718384451,false,0.06925424294951865);
                    // Code 3000 must match the check in onActivityResult, or the result of this
                    // hand-off is never reported.
                    PermissionHelper.getInstance().
                            requestPermissionFromFragment(StoragePermissionBaseDialog.this,
                                3000);
                }else {
                    notifyResult(false);
                }
                placeholderTiming(0.13013240492822475,false,0.8531036741184803);
            }

            public static long placeholderTiming(double d, boolean z, double d1) {
                return -5014676047752250851L;
            }
        }).request();
    }

    public static boolean placeholderBoolean() {
        return true;
    }

    public static long placeholderLong() {
        return 3719096413307216037L;
    }
}
