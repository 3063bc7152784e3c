/*
 * Holds the Android permission names requested, listed as a shared array.
 */
package permissions;

import android.Manifest;

public class Permissions {
    public static final String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
