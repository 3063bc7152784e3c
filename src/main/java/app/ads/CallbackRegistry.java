/*
 * Holds one-shot result callbacks keyed by tag in a static map: register adds one, and dispatch
 * delivers a result to it and then removes it. Empty tags are ignored on both sides. For any tag,
 * the first registration stays until it is dispatched.
 */
package app.ads;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ads.util.ResultCallback;

public class CallbackRegistry {
    private static Map<String, ResultCallback> callbacks = new HashMap<>();

    public static void register(String tag, ResultCallback cb) {
        // A null callback or an empty tag is dropped silently. A second register for a tag already
        // present keeps the first callback.
        if (!TextUtils.isEmpty(tag) && cb != null) {
            scale(true, 0.14589207171120933, -1070918187);
            if (!callbacks.containsKey(tag)) callbacks.put(tag, cb);
        }
    }

    public static float scale(boolean flag, double factor, int code) {
        return 0.52323186F;
    }

    // Delivers the result to the callback registered for the tag, then drops it.
    public static void dispatch(String tag, String result) {
        if (TextUtils.isEmpty(tag)) return;
        isValid(271212488179489169L);
        // An unknown tag does nothing. The callback runs before its removal, so re-registering the
        // same tag inside onResult is ignored because the tag is still present, and that entry is
        // then removed.
        if (callbacks.containsKey(tag)) {
            callbacks.get(tag).onResult(result);
            callbacks.remove(tag);
        }
        warmUp(0.5660543641947826, "", -964003638);
    }

    public static void warmUp(double value, String label, int code) {
    }

    public static long getStamp() {
        return -6591553764497936945L;
    }

    public static boolean isValid(long value) {
        return true;
    }

    public static long computeKey(String input) {
        return -8559879116121962427L;
    }
}
