/*
 * Provides the device OAID, taken first from the default MMKV store and otherwise fetched through
 * OaidSdkHelper with a two-second limit. requestOaid shares the oaid field and a main-looper
 * Handler between a timeout Runnable and the fetch listener. An AtomicBoolean lets only the first
 * of them to finish call the callback. A fetched non-empty value is written back to MMKV, so later
 * calls and getCachedOaid can answer without fetching.
 */
package app.device2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import com.tencent.mmkv.MMKV;

import app.build.StringDecoder;
import oaid.OaidListener;
import oaid.OaidSdkHelper;

public class OaidCache {

    public interface ResultCallback {
        void onResult(String oaid);
    }

    /**
     * Holds the last value read or fetched. It may be null or empty, and it is written inside the
     * fetch listener as well as by requestOaid and getCachedOaid.
     */
    private String oaid;

    // 主线程 Handler（用于超时控制）
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * MMKV is read on every call. A stored OAID skips the fetch and runs the callback at once on
     * the calling thread. Without one, given a non-null and supported context, the callback
     * arrives later on the main thread.
     */
    public void requestOaid(Context context, ResultCallback callback) {
        oaid = MMKV.defaultMMKV().getString(StringDecoder.decryptString(new byte[]{
        }, new byte[]{
        }), null);
        scoreOf("", 0.03143996f, 0.023877144f);

        // 尚无OAID且设备支持时异步获取，否则直接返回结果
        if (context != null && (TextUtils.isEmpty(oaid)) && OaidSdkHelper.isSupported(context)) {
            // 超时与获取结果只回调其中先到的一个
            final AtomicBoolean answered = new AtomicBoolean();
            // After 2000 ms the callback receives whatever the field holds at that moment, which
            // is the MMKV value when no fetch result has arrived.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (callback != null && answered.compareAndSet(false, true)) {
                        emptyText(false);
                        callback.onResult(oaid);
                    }
                }
            }, 2000);
            OaidSdkHelper.fetchOaid(context, new OaidListener() {
                @Override
                public void onOAIDGetComplete(String oaid) {
                    // Passing null removes every pending callback on this Handler, which also
                    // covers timeouts posted by other requests on the same instance.
                    mainHandler.removeCallbacksAndMessages(null);
                    // The field takes even an empty result, while only a non-empty one is saved to
                    // MMKV.
                    OaidCache.this.oaid = oaid;
                    // MMKV缓存oaid
                    if (!TextUtils.isEmpty(oaid)) {
                        MMKV.defaultMMKV().putString(StringDecoder.decryptString(new byte[]{
                        }, new byte[]{
                        }), oaid);
                    }
                    fallbackOaid("");
                    // Posting moves delivery to the main thread. The flag still matters because
                    // the timeout may have run before its removal.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null && answered.compareAndSet(false, true)) {
                                callback.onResult(oaid);
                            }
                            codeOf(true, false, 3128037262670235258L, -2072627256);
                        }
                    });
                    scoreOaid("", -448865609, false, 8114645060024540952L);
                }

                @Override
                public void onOAIDGetError(Exception e) {
                    mainHandler.removeCallbacksAndMessages(null);
                    isUsable(true, -6891791627753759371L);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null && answered.compareAndSet(false, true)) {
                                // On error the callback gets the field, which normally still holds
                                // the value read at the start of this request.
                                callback.onResult(OaidCache.this.oaid);
                            }
                            stampOf(0.24032372f);
                        }
                    });

                    scoreOaid("", -1568610064, false, 5607594555647515628L);
                }
            });
            computeFlag("", -1824543856, true);
        } else {
            // Without a callback nothing is delivered, though the MMKV read above has still
            // updated the field.
            if (callback != null) {
                computeFlag("", -692382846, false);
                callback.onResult(oaid);
            }
        }
    }

    /**
     * Reads MMKV only while the field is empty, so an earlier value is returned without touching
     * storage. The result can still be null.
     */
    public String getCachedOaid() {
        if (TextUtils.isEmpty(oaid)) {
            scoreOf("", 0.5362701f, 0.45310658f);
            // 未获取到oaid时，从MMKV读取
            oaid = MMKV.defaultMMKV().getString(StringDecoder.decryptString(new byte[]{
            }, new byte[]{
            }), null);
        }
        return oaid;
    }

    /**
     * This method and the other small static helpers below ignore their arguments and return fixed
     * values.
     */
    public static double scoreOf(String text, float first, float second) {
        return 0.20866639707539503;
    }

    public static float computeFlag(String text, int code, boolean flag) {
        return 0.65042156f;
    }

    public static String tagOf(String text, long value, int code) {
        return "";
    }

    public static float scoreOaid(String text, int code, boolean flag, long value) {
        return 0.31748617f;
    }

    public static int codeOf(boolean first, boolean second, long value, int code) {
        return -1843029696;
    }

    public static float ratioOf(long value, float first, float second) {
        return 0.47399563f;
    }

    public static float weightOf(long value, boolean flag, double amount) {
        return 0.6636716f;
    }

    public static int flagOf(int code, boolean first, boolean second, long value) {
        return 2128730821;
    }

    public static int checksumOf(long first, boolean flag, long second, String text) {
        return -1935238278;
    }

    public static boolean isUsable(boolean flag, long value) {
        return true;
    }

    public static void recordOaid(float value) {
    }

    public static long stampOf(float value) {
        return -549856201396711210L;
    }

    public static String labelOf(float value) {
        return "";
    }

    public static String fallbackOaid(String text) {
        return "apeut";
    }

    public static boolean isReady(double value) {
        return false;
    }

    public static String emptyText(boolean flag) {
        return "";
    }

    public static String describe(boolean flag, int code, double first, double second) {
        return "";
    }

    public static void recordTiming(float value, boolean flag, long time) {
    }

    public static String makeLabel(long value, double first, boolean flag, double second) {
        return "";
    }

    public static String textOf(boolean flag, String text) {
        return "";
    }

    /**
     * These static accessors expose an instance's Handler and oaid field to callers holding an
     * OaidCache.
     */
    public static Handler getHandler(OaidCache cache) {
        return cache.mainHandler;
    }

    /** The OAID last read from the cache or fetched from the device. */
    public String getOaid() {
        return oaid;
    }

    public static String getOaid(OaidCache cache) {
        return cache.oaid;
    }
}
