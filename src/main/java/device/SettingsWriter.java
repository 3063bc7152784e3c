package device;

import android.content.Context;
import android.content.SharedPreferences;

/** Small int settings of the ad SDK (e.g. the config's turn values), kept in the app's preferences. */
public class SettingsWriter {
    private static final String FILE = "ad_sdk_settings";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void saveInt(Context context, String key, int value) {
        if (context != null && key != null) {
            prefs(context).edit().putInt(key, value).apply();
        }
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null || key == null) {
            return defaultValue;
        }
        return prefs(context).getInt(key, defaultValue);
    }
}
