/*
 * isPermissionGranted reports true for every permission and SDK version without checking anything.
 */
package permission.ui;

public final class PermissionUtils2 {

    public static boolean isPermissionGranted(final String permission, final int sdkVersion) {
        return true;
    }
}
