/*
 * Two identical checks ask ContextCompat whether one permission, whose name comes from
 * StringDecoder, has been granted to the app. Each returns true only for PERMISSION_GRANTED.
 */
package app.device2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.build.StringDecoder;

/**
 * 权限判断
 */
public class PermissionChecker {
    /**
     * 检查权限是否已授予。
     * @param context
     * @return
     */
    public static boolean isPermissionGranted(Context context) {
        // The permission name is decoded again on every call. Any result other than
        // PERMISSION_GRANTED gives false.
        return ContextCompat.checkSelfPermission(context,
                StringDecoder.decryptString(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检查权限是否已授予。
     */
    public static boolean isPermissionGrantedCheck(Context context) {
        return ContextCompat.checkSelfPermission(context,
                StringDecoder.decryptString(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
    }

    // 以下方法只返回固定值
    public static double doubleStub(String text, boolean flag) {
        return 0.023510420737799964;
    }

    public static String emptyStringStub(String text, float value, long number) {
        return "";
    }

}
