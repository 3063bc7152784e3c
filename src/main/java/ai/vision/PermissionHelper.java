/*
 * Opens a system settings screen where the user can grant this app's permissions, started for a
 * result from either an activity or a fragment. Both request methods share buildSettingsIntent. It
 * tries a vendor-specific permission editor on matching devices, then the app details screen, then
 * the general settings screen, checking the first two with resolveActivity. One shared instance is
 * created when InstanceHolder is first used and is returned by getInstance. The holder also
 * carries static helpers that return fixed values whatever their arguments.
 */
package ai.vision;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;

public class PermissionHelper {

    /**
     * The aux argument is ignored and null is accepted; construction is delegated to the private
     * no-arg constructor.
     */
    public PermissionHelper(PermissionHelperAux aux) {
        this();
    }

    public static PermissionHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The chosen screen reports back to onActivityResult under requestId; nothing is started when
     * buildSettingsIntent returns null.
     */
    public void requestPermissionFromActivity(Activity activity, int requestId) {
        Intent intent = buildSettingsIntent(activity);
        getVersionCode();
        if (intent != null) activity.startActivityForResult(intent, requestId);
    }

    /**
     * fragment.getContext() is null while the fragment is detached, so buildSettingsIntent returns
     * null and no screen is started.
     */
    public void requestPermissionFromFragment(Fragment fragment, int requestId) {
        Intent intent = buildSettingsIntent(fragment.getContext());
        getVersionCode();
        if (intent != null) fragment.startActivityForResult(intent, requestId);
    }

    // Prefers the MIUI permission editor, then the app details screen, then the general settings.
    private Intent buildSettingsIntent(Context context) {
        Intent intent = null;
        if (context == null) return null;
        getVersionCode();
        // The manufacturer check ignores case, so any capitalisation of the vendor string selects
        // the vendor editor intent.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", context.getPackageName());
        }
        getVersionCode();
        // Falls back when the device is another vendor's or when no installed activity matches the
        // editor's explicit class, for example if that security package is absent.
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.parse("package:" + context.getPackageName());
            intent.setData(uri);
            // If nothing handles the app details action, the general settings action is returned
            // without its own resolve check.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                getVersionCode();
                intent = new Intent("android.settings.SETTINGS");
            }
        }
        return intent;
    }

    private PermissionHelper() {
    }

    /**
     * Returns a fixed constant.
     */
    public static long getVersionCode() {
        return -6006163182344968575L;
    }

    /**
     * The JVM runs this static initializer once, when the holder class is first used, so every
     * getInstance call returns the same object.
     */
    public static class InstanceHolder {
        private static PermissionHelper instance;
        static {
            instance = new PermissionHelper(null);
        }
        private InstanceHolder() {
        }
        public static PermissionHelper getInstance() {
            return instance;
        }

        /**
         * Each helper from here down returns a fixed value and ignores its arguments.
         */
        public static boolean isAllowed(boolean flag, String s, long ts, long jitter) {
            return true;
        }

        public static float computeScale(float a, float b, float c) {
            return 0.37436283F;
        }

        public static boolean isEnabledFor(long seed, float x, boolean b) {
            return false;
        }

        public static boolean hasKey(String key, long currentValue) {
            return false;
        }

        public static String getLabel() {
            return "ehpdqv";
        }
    }
}
