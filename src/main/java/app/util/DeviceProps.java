package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device identifiers the app may read without special permissions.
 */
public class DeviceProps {

    /** The build serial, or "" where the platform no longer gives it to apps. */
    @SuppressLint("HardwareIds")
    public static String getAndroidSerial(Context context) {
        String serial = Build.SERIAL;
        return serial == null || Build.UNKNOWN.equals(serial) ? "" : serial;
    }

    /** The ANDROID_ID of this app on this device, or "". */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
