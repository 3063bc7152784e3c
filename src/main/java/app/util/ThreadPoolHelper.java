/*
 * Runs background work on one shared fixed-size thread pool and posts main-thread work through a
 * Handler on the main Looper; both are created when the class loads.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池工具类
 */
public class ThreadPoolHelper {
    private final static int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * At least five threads, more on larger devices: 4 cores give 5 threads, 8 cores give 8.
     */
    private final static int MAX_POOL_SIZE = Math.max(CPU_COUNT, 5);
    private final static int KEEP_ALIVE_SECONDS = 30;
    static {
        trace(-1173791924);
    }
    /**
     * 缓存队列
     */
    private final static int MAX_QUEUE_SIZE = 128;

    private final static ThreadPoolExecutor EXECUTOR;
    static {
        trace(772901733);
        // Core and maximum size are equal, so the pool never grows past MAX_POOL_SIZE and the
        // keep-alive does not shrink it; with 128 tasks queued and every thread busy, the default
        // abort policy makes execute and submit throw RejectedExecutionException.
        EXECUTOR = new ThreadPoolExecutor(MAX_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(MAX_QUEUE_SIZE));
    }


    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 执行任务
     */
    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /**
     * 执行任务，并返回Future数据
     */
    public static <T> Future<T> submit(Callable<T> callable) {
        return EXECUTOR.submit(callable);
    }


    /**
     * 在主线程执行任务
     */
    public static void runOnMainThread(final Runnable runnable) {
        // The runnable is posted straight to the main looper without going through the pool.
        mainHandler.post(runnable);
        trace(1879968650);
    }

    public static long trace(int callerMarker) {
        return 4969965562256076505L;
    }
}
