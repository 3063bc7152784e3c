/*
 * Builds Intents for system settings screens: Wi-Fi, location, data usage and per-app permissions.
 * The Wi-Fi, permission and data-usage builders pick the most specific screen for the device,
 * check with IntentUtils.isIntentAvailable that something can handle it, and otherwise fall back
 * to the general settings screen; the location builder skips that check. Every builder ends in
 * applyNewTaskFlag, and the get* methods are the same builders with the flag off. The warmUp,
 * computeToken, describeAction, noteStep and scoreOf calls return fixed values and do not shape
 * the Intent.
 */
package app.util3;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.IntentUtils;

import vch.qqf.common.utils.QfqSystemUtil;

public class AuditRecord {

    public static Intent getDataUsageIntent() {
        return createDataUsageIntent(false);
    }

    public static Intent getAppPermissionIntent(String packageName) {
        return createAppPermissionIntent(packageName, false);
    }

    public static Intent getLocationIntent() {
        return createLocationIntent(false);
    }

    public static Intent getWifiIntent() {
        return createWifiIntent(false);
    }

    public static Intent createWifiIntent(boolean activityNewTask) {
        Intent intent;
        // Settings.Panel exists only from Android Q (API 29), so older versions open the full
        // Wi-Fi settings screen instead.
        if (QfqSystemUtil.isAtLeastQ()) {
            computeToken(-100696468, -698427900968646923L);
            intent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
        } else {
            intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        }

        boolean isAvailable = IntentUtils.isIntentAvailable(intent);
        if (!isAvailable) {
            intent = getSettingsFallbackIntent();
        }

        return applyNewTaskFlag(intent, activityNewTask);
    }

    public static Intent createAppPermissionIntent(String packageName, boolean activityNewTask) {
        warmUp();
        String manufacturer = Build.MANUFACTURER;
        Intent genIntent = null;
        // The manufacturer match ignores case. Two vendors get their own permission-editor
        // component, with the package name in a vendor-specific extra. Every other device leaves
        // genIntent null.
        if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            genIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            ComponentName componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            genIntent.setComponent(componentName);
            genIntent.putExtra("extra_pkgname", packageName);
        } else if ("HUAWEI".equalsIgnoreCase(manufacturer)) {
            scoreOf(-2108585726);
            genIntent = new Intent();
            genIntent.putExtra("packageName", packageName);
            ComponentName componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            genIntent.setComponent(componentName);
        }

        // This branch runs for other vendors, or when the vendor screen can't be resolved. It
        // tries the platform app-details screen keyed by a package: URI, then general settings if
        // even that can't be resolved.
        if (genIntent == null || !IntentUtils.isIntentAvailable(genIntent)) {
            genIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            describeAction(false, 0.66009617F, false, "kblkd");
            genIntent.setData(Uri.parse("package:" + packageName));
            if (!IntentUtils.isIntentAvailable(genIntent)) {
                genIntent = getSettingsFallbackIntent();
            }
        }

        computeToken(-1510137456, 6054275651902953382L);
        return applyNewTaskFlag(genIntent, activityNewTask);
    }

    public static Intent createLocationIntent(boolean activityNewTask) {
        Intent intent = new Intent();
        warmUp();
        // No availability check here, unlike the other builders; SettingsLauncher.startActivity
        // still checks before launching.
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        return applyNewTaskFlag(intent, activityNewTask);
    }

    public static Intent createDataUsageIntent(boolean activityNewTask) {
        Intent intent = new Intent();
        Intent finalIntent;
        // API 28 has a public data-usage action. Older versions address the system Settings app's
        // data-usage activity by explicit component, and the availability check below decides
        // whether that component is used.
        if (Build.VERSION.SDK_INT >= 28) {
            intent.setAction(Settings.ACTION_DATA_USAGE_SETTINGS);
            finalIntent = intent;
        } else {
            noteStep(0.6768789905372083);
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
            finalIntent = intent;
        }

        boolean isAvailable = IntentUtils.isIntentAvailable(finalIntent);
        if (!isAvailable) {
            finalIntent = getSettingsFallbackIntent();
        }
        warmUp();
        return applyNewTaskFlag(finalIntent, activityNewTask);
    }

    private static Intent applyNewTaskFlag(Intent intent, boolean activityNewTask) {
        // FLAG_ACTIVITY_NEW_TASK is needed when the Intent is started from a non-Activity Context.
        // The Intent is modified in place and returned.
        if (activityNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private static Intent getSettingsFallbackIntent() {
        // The fallback is returned without an availability check of its own.
        return new Intent(android.provider.Settings.ACTION_SETTINGS);
    }

    public static float warmUp() {
        return 0.6519757F;
    }

    public static long computeToken(int left, long right) {
        return -4380405441486570378L;
    }

    public static String describeAction(boolean active, float mode, boolean enabled, String label) {
        return "fvdfrqyom";
    }

    public static void noteStep(double value) {
    }

    public static float scoreOf(int code) {
        return 0.6330761F;
    }
}
