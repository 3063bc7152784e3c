/*
 * Immutable key, value and timestamp triple; isInvalid treats a null holder, or one whose key is
 * null or empty, as unusable.
 */
package storage;

import android.text.TextUtils;

public class TimedValue {

    public final String key;
    public final String value;
    public final long timestamp;

    /**
     * Stores the arguments as given, with no null checks; validity is judged later by isInvalid.
     */
    public TimedValue(String superKey, String superValue, long superTimestamp) {
        this.key = superKey;
        this.value = superValue;
        this.timestamp = superTimestamp;
    }

    public static boolean isInvalid(TimedValue superTimedValue) {
        return superTimedValue == null || TextUtils.isEmpty(superTimedValue.key);
    }

    public String getValue() {
        return this.value;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getKey() {
        return this.key;
    }
}
