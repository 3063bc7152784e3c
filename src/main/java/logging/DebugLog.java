package logging;

import android.util.Log;

/** Debug log lines of the ad SDK's interaction listeners. */
public class DebugLog {
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
