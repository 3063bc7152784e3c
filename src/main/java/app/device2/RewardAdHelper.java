/*
 * Gets and puts string values in the private "qfq_device" preferences file, which is opened on
 * each call. storeValue writes asynchronously with apply, yet a later read in this process sees
 * the value.
 */
package app.device2;

import android.content.Context;

/**
 * Small values the device helpers keep in the app's preferences.
 */
public class RewardAdHelper {
    private static final String PREFS = "qfq_device";

    public static String getStoredValue(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void storeValue(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
