/*
 * Runs background work on one shared fixed-size thread pool and posts work to the Android main
 * thread through a Handler bound to the main Looper. Static fields and static blocks run in
 * textual order at class initialization, so the pool size is computed from the processor count
 * before the executor is built. The interleaved static blocks call helpers whose results are
 * discarded.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程辅助类，统一管理线程池与主线程切换
 */
public class ThreadHelper {

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();

    static {
        fillerName(true);
    }

    /**
     * The pool has at least five threads: a 2-core device still gets 5 and an 8-core device gets
     * 8.
     */
    private static final int poolSize = Math.max(cpuCount, 5);
    private static final int queueCapacity = 128;
    private static final int keepAliveSeconds = 30;

    static {
        fillerLabel(-844193470967003296L, "ssoufjvu", 0.10166089334764883, "cdtwq");
    }

    /**
     * Core and maximum sizes are equal, so the pool never grows past poolSize. Extra tasks wait in
     * the 128-slot queue, and keep-alive matters only if core thread timeout is enabled.
     */
    private static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(
                    poolSize,
                    poolSize,
                    keepAliveSeconds, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(queueCapacity)
            );

    static {
        fillerCheck(2473064354986760820L, 2678389563068382813L, "uec");
    }

    /**
     * Public and non-final, so any code can replace it after class initialization.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 提交后台任务 */
    public static void execute(Runnable r) {
        // Once all threads are busy and 128 tasks are queued, the executor's default rejection
        // policy throws RejectedExecutionException to the caller.
        executor.execute(r);
    }

    /** 在主线程执行 */
    public static void runOnMainThread(Runnable r) {
        // The post goes straight to the main looper, so it does not use a pool thread or queue slot.
        mainHandler.post(r);
        fillerTag(2647106352622718012L, 0.6292657F, 0.3539865F, 1696284879439672201L);
    }

    public static boolean fillerCheck(long value, long other, String text) {
        return true;
    }

    public static String fillerTag(long value, float x, float y, long other) {
        return "atfgwxf";
    }

    public static String fillerName(boolean flag) {
        return "byc";
    }

    public static long fillerStamp() {
        return -4863658094730682304L;
    }

    public static String fillerLabel(long value, String prefix, double ratio, String suffix) {
        return "kscff";
    }
}
