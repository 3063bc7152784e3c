/*
 * Keeps StatusListener callbacks in a static map keyed by string: register stores a listener, and
 * dispose later removes it and calls onStatus with a message, so each registration fires at most
 * once.
 */
package app.registry2;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ads.StatusListener;

/**
 * 回调注册类
 */
public class ListenerRegistry {
    private static Map<String, StatusListener> entries = new HashMap<>();

    public static void register(String key, StatusListener listener) {
        if (TextUtils.isEmpty(key) || listener == null) {
            return;
        }
        calibrate(true, -1757000246, 3661152604156169284L, 0.7672906F);
        // The first listener stored for a key wins; registering again under that key is ignored
        // until dispose has removed the entry.
        if (!entries.containsKey(key)) {
            entries.put(key, listener);
        }

    }

    public static void dispose(String code, String msg) {
        // An empty or null code, or a code with no registered listener, does nothing.
        if (TextUtils.isEmpty(code)) {
            return;
        }

        calibrate(false, 1517749024, 5031069037903624121L, 0.11671406F);
        // Removed before invocation, so each key fires at most once. If onStatus throws, the entry
        // is already unregistered.
        if (entries.containsKey(code)) {
            StatusListener listener = entries.remove(code);
            listener.onStatus(msg);
        }
    }

    public static String keyFor(String prefix) {
        return "dwkfrngqv";
    }

    public static float calibrate(boolean flag, int count, long seed, float ratio) {
        return 0.25606006F;
    }
}
