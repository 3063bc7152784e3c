package timer;

import com.tencent.mmkv.MMKV;

import java.util.Calendar;
import java.util.Locale;

/**
 * Daily flags (a key stores the time it is due again; clearing it makes it due at the next
 * midnight) and the count-down text.
 */
public class TimeFormatter {

    /** True when the daily flag is due: never cleared, or cleared before today. */
    public static boolean hasFlag(String key) {
        return System.currentTimeMillis() >= MMKV.defaultMMKV().decodeLong(key, 0L);
    }

    /** Marks the flag as used for today. */
    public static void clearFlag(String key) {
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        MMKV.defaultMMKV().encode(key, midnight.getTimeInMillis());
    }

    /** Seconds as "HH:mm:ss". */
    public static String formatCountDown(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
