package app.ads4;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Delivers results between the ad pages and their hosts by key (an ad id, a page hash, a signed token):
 * a host registers a callback under a key, the page dispatches a result to that key.
 */
public class CallbackDispatcher {
    private static final CallbackDispatcher INSTANCE = new CallbackDispatcher();

    private final Map<String, Callback2> callbacks = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface Callback2 {
        void onResult(String result);
    }

    public static CallbackDispatcher getInstance() {
        return INSTANCE;
    }

    public void register(String key, Callback2 callback) {
        if (!TextUtils.isEmpty(key) && callback != null) {
            callbacks.put(key, callback);
        }
    }

    public void unregister(String key) {
        if (key != null) {
            callbacks.remove(key);
        }
    }

    /** Hands the result to the callback registered under the key, if any; it stays registered. */
    public void dispatch(String key, String result) {
        Callback2 callback = key == null ? null : callbacks.get(key);
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /** Dispatches on the main thread after the current work. */
    public void dispatchDelayed(final String key, final String result) {
        handler.postAtTime(new Dispatch(key, result), key, android.os.SystemClock.uptimeMillis());
    }

    /** Drops the key's callback and its pending delayed results. */
    public void removeDelayed(String key) {
        unregister(key);
        handler.removeCallbacksAndMessages(key);
    }

    private final class Dispatch implements Runnable {
        private final String key;
        private final String result;

        Dispatch(String key, String result) {
            this.key = key;
            this.result = result;
        }

        @Override
        public void run() {
            dispatch(key, result);
        }
    }
}
