/*
 * Reads a stored device id and raw device info from one private preferences file, through a single
 * process-wide instance created on first use. This class only reads these keys, and both getters
 * return null while a key is unset.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device id and the raw device info the app stored, in its preferences.
 */
public class PrefStore {
    private static final String PREFS = "device_store";
    private static final String KEY_ID = "stored_id";
    private static final String KEY_RAW_INFO = "raw_info";
    private static volatile PrefStore instance;
    private final SharedPreferences prefs;

    private PrefStore(Context context) {
        // The application context is kept, so the long-lived instance never holds on to the
        // activity that first asked for it.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static PrefStore getInstance(Context context) {
        // Double-checked locking: the volatile field lets this unlocked check see a fully built
        // instance, and the second check inside the lock stops two threads from each building one.
        if (instance == null) {
            synchronized (PrefStore.class) {
                if (instance == null) {
                    instance = new PrefStore(context);
                }
            }
        }
        return instance;
    }

    public String getStoredId() {
        return prefs.getString(KEY_ID, null);
    }

    public String getRawInfo() {
        return prefs.getString(KEY_RAW_INFO, null);
    }
}
