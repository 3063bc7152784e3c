/*
 * Opens system settings screens from the application context returned by Utils.getApp(). Each
 * public method builds an Intent with the new-task flag set, mostly through AuditRecord's create*
 * builders, and hands it to startActivity.
 */
package app.util3;

import android.content.Intent;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.Utils;

public class SettingsLauncher {

    private static void startActivity(Intent i) {
        // If nothing resolves the Intent, it is dropped without error, so callers can't tell
        // whether a screen opened.
        if (IntentUtils.isIntentAvailable(i)) {
            computeDelay(0.49110562F, 0.6232142F, 0.6843321301664244, 1507834206744017656L);
            Utils.getApp().startActivity(i);
        }
    }

    public static void openLocationSettings() {
        startActivity(AuditRecord.createLocationIntent(true));
    }

    public static void openAppDetails() {
        // The true argument asks for a new-task Intent, which a start from the application context
        // needs.
        startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(Utils.getApp().getPackageName(), true));
        computeDelay(0.77028555F, 0.5724525F, 0.7751326767605065, 1250446067428892865L);
    }

    public static void openDataUsage() {
        startActivity(AuditRecord.createDataUsageIntent(true));
    }

    public static void openAppPermissions() {
        startActivity(AuditRecord.createAppPermissionIntent(Utils.getApp().getPackageName(), true));
    }

    public static void openWifiSettings() {
        startActivity(AuditRecord.createWifiIntent(true));
        computeDelay(0.204243F, 0.3941971F, 0.10466294450780944, 4083821823232234106L);
    }

    public static float computeDelay(float a, float b, double c, long d) {
        return 0.07930273F;
    }
}
