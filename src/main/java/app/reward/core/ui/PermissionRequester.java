/*
 * Activity with no layout of its own that asks for each dangerous permission in the app's manifest
 * that is not yet granted, then finishes with RESULT_OK whatever the user answers.
 * showPermissionDialog starts it without a result, and requestPermission starts it for a result
 * under the caller's request code. onCreate builds the missing list: an empty list finishes at
 * once, otherwise the system dialog is shown and onRequestPermissionsResult finishes.
 */
package app.reward.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A see-through screen that asks for the runtime permissions the app declares and has not been
 * granted yet, then closes with RESULT_OK whatever the answer (the check-in flow goes on either
 * way). Started before the check-in popup.
 */
public class PermissionRequester extends Activity {
    /**
     * Request code for the single permission request; the result handler does not compare it.
     */
    private static final int REQUEST = 1;

    /** Starts the screen without waiting for its result. */
    public static void showPermissionDialog(Activity activity) {
        // A null or finishing caller is ignored, so nothing is started from a closing screen.
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, PermissionRequester.class));
        }
    }

    /** Starts the screen; the caller's onActivityResult gets requestCode when it closes. */
    public static void requestPermission(Activity activity, int requestCode) {
        if (activity != null && !activity.isFinishing()) {
            activity.startActivityForResult(new Intent(activity, PermissionRequester.class), requestCode);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> missing = missingPermissions();
        if (missing.isEmpty()) {
            done();
        } else {
            // The answer arrives in onRequestPermissionsResult, which closes the screen.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST);
        }
    }

    private List<String> missingPermissions() {
        List<String> missing = new ArrayList<>();
        try {
            PackageManager pm = getPackageManager();
            // GET_PERMISSIONS fills requestedPermissions with the manifest's uses-permission
            // entries.
            PackageInfo info = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            // An app that declares no permissions has a null array, which gives an empty list.
            if (info.requestedPermissions == null) {
                return missing;
            }
            for (String p : info.requestedPermissions) {
                PermissionInfo pi;
                try {
                    // A permission the device does not define throws NameNotFoundException and is
                    // skipped.
                    pi = pm.getPermissionInfo(p, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                // PROTECTION_MASK_BASE strips the flag bits from protectionLevel so only the base
                // level is compared; normal and signature permissions are granted at install and
                // are never requested here.
                boolean dangerous = (pi.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
                if (dangerous && ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package info cannot be read, the list stays empty and the screen
            // closes at once.
            return missing;
        }
        return missing;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grants and denials are not inspected; every outcome finishes with RESULT_OK.
        done();
    }

    private void done() {
        setResult(RESULT_OK);
        finish();
    }
}
