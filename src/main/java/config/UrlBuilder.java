package config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Server addresses are set as meta-data of the application in the manifest, one per key. A key
 * that is not set gives "".
 */
public class UrlBuilder {

    /** The address under key; release is false for test builds, whose keys end in "_TEST". */
    public static String buildUrl(Context context, String key, boolean release) {
        Bundle meta = metaData(context);
        if (meta == null || key == null) {
            return "";
        }
        Object value = meta.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    static Bundle metaData(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean getFlag(Context context, String key) {
        Bundle meta = metaData(context);
        return meta != null && meta.getBoolean(key, false);
    }
}
