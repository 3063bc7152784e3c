/*
 * Abstract dialog base that asks for the camera permission and hands one yes/no result to a
 * BooleanCallback, then dismisses itself. Subclasses wire their buttons to requestCameraPermission
 * or to notifyResult(false). A grant reports true at once. A permanent denial is passed to
 * PermissionHelper under request code 30001, and onActivityResult then re-reads the permission to
 * report the result. The callback has to be set before any of this for the result to be delivered.
 */
package app.permission.dialog;

import android.Manifest;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog2.BaseDialogFragment2;

import ai.vision.PermissionHelper;

import app.core.flags.BooleanCallback;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;


/**
 * 相机权限基类
 *
 */
public abstract class CameraPermissionBaseDialog extends BaseDialogFragment2 {

    /**
     * Holds the receiver of the outcome. If it is null, the result is dropped, but the dialog
     * still dismisses.
     */
    private BooleanCallback callback;

    /**
     * Reacts only to code 30001, the code used when handing off to PermissionHelper. The result
     * code and the data are ignored, and the permission is re-read, so the report matches the real
     * state after the user returns.
     */
    @Override
    public void onActivityResult(int requestCode,  int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        placeholderFloatOne(true,0.1228627F,1764165193);
        if (requestCode == 30001) {
            notifyResult(PermissionUtils.isGranted(PermissionConstants.CAMERA));
        }
    }

    /**
     * Every result path ends here. The callback runs first, then the dialog closes, whether or not
     * a callback was set.
     */
    public void notifyResult(boolean allow) {
        if (callback != null) {
            callback.onResult(allow);
        }
        placeholderFloatOne(false,0.7237596F,-286669718);
        dismiss();
    }

    public void requestCameraPermission() {
        // Read before the request starts, so it reflects the state before this prompt. It is final
        // so the anonymous callback can capture it.
        final boolean rationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
        PermissionUtils.permission(PermissionConstants.CAMERA)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        // 授予
                        notifyResult(true);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever,
                                         @NonNull List<String> permissionsDenied) {
                        // Hands off only when some permission is denied forever and no rationale
                        // was due before asking. For example, a plain first denial leaves
                        // permissionsDeniedForever empty, so false is reported right away.
                        if (permissionsDeniedForever.size() > 0 && !rationale) {
                            //永久拒绝时交由 PermissionHelper 处理，结果在 onActivityResult 中返回
                            placeholderString("wtcosdtrty");
                            // notifyResult is not called on this path, so the dialog stays open
                            // until onActivityResult delivers code 30001.
                            PermissionHelper.getInstance().
                                    requestPermissionFromFragment(CameraPermissionBaseDialog.this, 30001);
                        }else {
                            notifyResult(false);
                        }
                    }

                    public static String placeholderString(String s) {
                        return "hgbgvx";
                    }

                    public static long placeholderLong(double d, String s, long l) {
                        return -7136700071136413291L;
                    }

                    public static double placeholderDouble(long l, int i, float f, float f1) {
                        return 0.10104903387720177;
                    }

                    public static float placeholderFloat(double d) {
                        return 0.3180778F;
                    }

                    public static String placeholderText() {
                        return "hasibqc";
                    }
                }).request();
        CameraPermissionBaseDialog.placeholderFloatTwo(1005261228589485369L,0.13945925F,-5027412598232057583L,1149605690491298169L);
    }

    public static float placeholderFloatTwo(long l, float f, long l1, long l2) {
        return 0.14599943F;
    }

    /**
     * Replaces any earlier callback, so only the latest one receives the result.
     */
    public void setCallback(BooleanCallback callback) {
        this.callback = callback;
    }

    public static float placeholderFloatOne(boolean z, float f, int i) {
        return 0.082592785F;
    }

    public static int placeholderIntValue(float f, int i) {
        return 280637894;
    }
}
