/*
 * When the app lacks usage-stats access, sends the user to the system usage access settings
 * screen; with access already granted, nothing happens. The event is only checked for null; its
 * content is not read.
 */
package app.device2;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import ad.popup.model.PackageEvent;

/** An ad page asks about an app's use: without usage access, the user is sent to grant it. */
public class UsageAccessHelper {
    public static void handleUsageRequest(PackageEvent event, Activity activity) {
        if (event == null || activity == null || hasUsageAccess(activity)) {
            return;
        }
        try {
            // A device with no screen for this settings action throws here; the failure is
            // swallowed, so the user just sees nothing.
            activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        } catch (Exception ignored) {
        }
    }

    private static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) {
            return false;
        }
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        // Only MODE_ALLOWED counts as access; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all send
        // the user to settings.
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
