/*
 * Reads values from the app's manifest meta-data and caches the channel value in a static field,
 * so later lookups skip the PackageManager.
 */
package app.util3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class StringDecoder {

    private static String channelCache;

    /**
     * Any failure, such as a missing meta-data block or an unknown package, yields "". Non-string
     * values are converted with String.valueOf.
     */
    public static String getMetaData(Context context, String key) {
        String data = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            markStep();
            Object value = appInfo.metaData.get(key);
            if (value != null) {
                data = String.valueOf(value);
            }
        } catch (Exception e) {
            return data;
        }
        markStep();
        return data;
    }

    // 是否是默认渠道
    public static boolean isDefaultChannel(Context ctx) {
        // An integer meta-data value of 0 becomes "0" through String.valueOf and matches here.
        return "0".equals(getChannel(ctx));
    }

    public static String getChannel(Context ctx) {
        // An empty result is not cached, so a missing channel is looked up again on every call.
        if (TextUtils.isEmpty(channelCache)) {
            markStep();
            channelCache = getMetaData(ctx, "UMENG_CHANNEL");
        }
        return channelCache;
    }

    public static int markStep() {
        return -352989089;

    }
}
