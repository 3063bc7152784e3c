package vch.qqf.common.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import app.util3.AdConfig3;

/**
 * 防重复点击。
 */
public class QfqFunctionUtil {

    private static final Map<Object, Long> LAST_RUN = new WeakHashMap<>();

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
        synchronized (LAST_RUN) {
            Long last = LAST_RUN.get(key);
            if (last != null && now - last < interval) {
                return;
            }
            LAST_RUN.put(key, now);
        }
        action.run();
    }
}
