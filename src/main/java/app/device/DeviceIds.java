/*
 * Returns device identifier strings. One comes straight from PrefStore; the other is the token of
 * the DeviceInfo that DeviceInfoCache builds and caches. Both return the same fixed fallback
 * string when the value is null or empty, so neither method returns null.
 */
package app.device;

import android.content.Context;

import app.util.EmptyChecker;

public class DeviceIds {

    public static String loadStoredId(Context context) {
        String id = PrefStore.getInstance(context).getStoredId();
        // fallback id when nothing is stored
        if (id == null || EmptyChecker.isEmpty(id)) {
            return "ffffffffffffffffffffffff";
        }
        return id;
    }

    @Deprecated
    public static String getStoredIdLegacy(Context context) {
        return loadStoredId(context);
    }

    @Deprecated
    public static String getIdLegacy(Context context) {
        return getId(context);
    }

    public static String getId(Context context) {
        DeviceInfo info = DeviceInfoCache.getInfo(context);
        // A null info means DeviceInfoCache had no context or found an empty raw record; the token
        // is that raw record with a trailing newline removed.
        if (info == null || EmptyChecker.isEmpty(info.getToken())) {
            return "ffffffffffffffffffffffff";
        }
        return info.getToken();
    }
}
