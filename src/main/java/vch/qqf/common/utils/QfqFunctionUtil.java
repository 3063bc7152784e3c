/*
 * Two click guards: setClickEvent hands off to AdConfig3, while throttle keeps its own map from
 * each key to the elapsed-realtime moment until which that key is blocked, locked on the map.
 */
package vch.qqf.common.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.util3.AdConfig3;

/**
 * 防重复点击。
 */
public class QfqFunctionUtil {

    /** key -> 该时刻之前不再执行 */
    private static final Map<Object, Long> BLOCKED_UNTIL = new HashMap<>();

    /**
     * 点击时执行 action，连续点击只执行一次。
     */
    public static void setClickEvent(View view, Runnable action) {
        AdConfig3.setThrottledClick(view, action);
    }

    /**
     * 同一个 key 在 interval 毫秒内只执行一次 action。
     */
    public static void throttle(Object key, Runnable action, long interval) {
        if (action == null) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        synchronized (BLOCKED_UNTIL) {
            // Expired entries are removed on every call, so the map holds only keys still inside
            // their window.
            Iterator<Long> it = BLOCKED_UNTIL.values().iterator();
            while (it.hasNext()) {
                if (it.next() <= now) {
                    it.remove();
                }
            }
            if (BLOCKED_UNTIL.containsKey(key)) {
                return;
            }
            BLOCKED_UNTIL.put(key, now + interval);
        }
        // Runs outside the lock, so a slow action does not delay other keys. With interval 500 at
        // t=1000, a call at 1499 is dropped, and a call at 1500 runs because its entry was removed
        // first.
        action.run();
    }
}
