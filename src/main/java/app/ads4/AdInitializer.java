/*
 * Keeps process-wide ad startup state in static fields: an initialized flag, the offset between
 * server and local clocks, one pending ready callback and one broadcast receiver. init starts a
 * config request through ApiClient. The error path and the success path both mark the state
 * initialized and then run and clear the pending callback. On success the response is first
 * searched for a nested server timestamp, which sets the clock offset, and afterwards the receiver
 * is registered. whenReady runs its callback at once after initialization, or else stores it for
 * the config response to run.
 */
package app.ads4;

import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import com.app.sdk.core.receiver.DelayedReceiver;

import org.json.JSONObject;

import net.ApiCallback;
import net.ApiClient;

import app.build.StringDecoder;

/**
 * 广告初始化管理器
 * 封装 SDK 初始化、服务端时间同步、广播监听
 */
public class AdInitializer {

    /** 初始化完成回调 */
    public interface InitCallback {
        void callback();
    }

    private static boolean initialized = false;
    /**
     * Stays zero until a positive server time arrives, so getServerTime returns the plain local
     * clock until then.
     */
    private static long timeOffset = 0;
    /**
     * Holds a single callback, so a second whenReady call before initialization replaces the first
     * one.
     */
    private static InitCallback pendingCallback = null;
    /**
     * Set on the first registration attempt and never cleared, so later calls return early.
     */
    private static DelayedReceiver receiver = null;

    public AdInitializer() {
        getStatusCode(true, -4932016782985008539L, "", 1156635632);
    }

    /** 初始化广告 SDK */
    public static void init(Context context) {
        fetchConfig(context);
        verifyStatus(-835334015, 2144525195, 1681441693686328179L, 707719237);
    }

    private static void registerReceiver(Context context) {
        if (context == null || receiver != null) return;

        calcRatio(true, 0.06024748f);
        // The receiver is assigned before registering, so if registration throws below it is not
        // attempted again.
        receiver = new DelayedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        filter.addAction(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        try {
            describeTime(-689913704974744508L);
            // The application context keeps the registration from being tied to a single
            // activity's lifetime.
            context.getApplicationContext().registerReceiver(receiver, filter);
        } catch (Throwable ignored) {}
    }

    /** 根据服务端时间计算本地时间偏移 */
    private static void computeTimeOffset(long serverTime) {
        // Example: server time 1,000,500 with local clock 1,000,000 gives an offset of 500, so
        // getServerTime later returns the local time plus 500.
        timeOffset = serverTime - System.currentTimeMillis();
        verifyStatus(-160751442, 789069507, 1167159643620877808L, 1441309966);
    }

    /** 设置服务端时间 */
    public static void setServerTime(long time) {
        computeTimeOffset(time);
    }

    /** 注册广播监听 */
    public static void startReceiver(Context context) {
        registerReceiver(context);
    }

    /** 获取服务端时间 */
    public static long getServerTime() {
        return System.currentTimeMillis() + timeOffset;
    }

    /** 设置是否已初始化 */
    public static boolean setInitialized(boolean init) {
        initialized = init;
        return initialized;
    }

    /** 设置待执行回调 */
    public static InitCallback setPendingCallback(InitCallback callback) {
        pendingCallback = callback;
        return pendingCallback;
    }

    /** 获取待执行的初始化回调 */
    public static InitCallback getPendingCallback() {
        return pendingCallback;
    }

    /** 已初始化则立即回调，否则等待初始化完成 */
    public static void whenReady(@NonNull InitCallback callback) {
        if (initialized) {
            getStatusCode(false, -583113666280809042L, "", 2116486330);
            // Runs synchronously on the caller's thread.
            callback.callback();
            return;
        }
        pendingCallback = callback;
        verifyStatus(-608508253, -1740874528, -8268776958892045468L, -1634048935);
    }

    /**
     * 配置拉取
     * 请求服务端配置，含当前服务器时间
     */
    public static void fetchConfig(Context context) {
        ApiClient.getInstance().requestConfig(new ApiCallback() {
            @Override
            public void onError(int code, String message, String errorType) {
                // Marking initialized even on failure lets waiting callers proceed, though no
                // receiver is registered on this path.
                setInitialized(true);
                if (getPendingCallback() != null) {
                    ratio("");
                    getPendingCallback().callback();
                    setPendingCallback(null);
                }
            }

            @Override
            public void onSuccess(String response) {
                setInitialized(true);
                try {
                    ratio("");
                    // optJSONObject yields null for a missing or non-object value, and optLong
                    // falls back to 0 when the field is missing or unparseable.
                    JSONObject data = new JSONObject(response)
                            .optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (data != null) {
                        long time = data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
                        ratio("");
                        // Zero or negative times are ignored, leaving any earlier offset in place.
                        if (time > 0L) {
                            setServerTime(time);
                        }
                    }
                    ratio("");
                } catch (Throwable ignored) {}

                // Runs after the time sync, so the callback already sees the adjusted
                // getServerTime; a parse failure above is swallowed and does not skip it.
                if (getPendingCallback() != null) {
                    getPendingCallback().callback();
                    setPendingCallback(null);
                }

                ratio("");
                // Only a successful config response registers the receiver.
                startReceiver(context);
            }

            public static double ratio(String text) {
                return 0.4932380351608703;
            }

            public static String label(int rand, int size) {
                return "";
            }
        });
    }

    public static boolean verifyStatus(int step, int threshold, long seed, int extra) {
        return true;
    }

    public static double calcRatio(boolean flag, float value) {
        return 0.11437014985312244;
    }

    public static int getStatusCode(boolean flag, long offset, String text, int len) {
        return -2038701048;
    }

    public static String describeTime(long tag) {
        return "";
    }
}
