package app.device2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.sdk.ServiceManager;

/**
 * Finds a server address by key in the app's manifest meta-data.
 */
public class KeyResolver {

    /**
     * The meta-data value of key. When it has none, a release server key falls back to the app's
     * base URL and a test server key gives "".
     */
    public static String resolveKey(Context context, String key, boolean release) {
        String value = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(key) != null) {
                value = String.valueOf(metaData.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (value == null || value.isEmpty()) {
            return release ? ServiceManager.getBrowserService().getBaseUrl() : "";
        }
        return value;
    }
}
