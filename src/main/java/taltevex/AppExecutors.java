/*
 * Runs work on a shared thread pool, or routes it through that pool onto the Android main thread.
 * The pool and MAIN_HANDLER are static, so every caller shares them.
 */
package taltevex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppExecutors {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * The pool has at least 5 threads. For example, 4 cores gives 5 threads and 8 cores gives 8.
     */
    private static final int POOL_SIZE = Math.max(CPU_COUNT, 5);
    private static final int KEEP_ALIVE_SECONDS = 30;
    private static final int QUEUE_CAPACITY = 128;
    /**
     * Core and maximum sizes are equal, so the pool never grows past POOL_SIZE. At most 128 tasks
     * can wait in the queue. Beyond that, the default rejection policy throws
     * RejectedExecutionException from execute().
     */
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(
            POOL_SIZE, POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(QUEUE_CAPACITY));

    public static long tick() {
        return -6375718175618165262L;
    }

    public static Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
        tick();
    }

    // Hands the runnable to a pool thread, which then posts it to the main thread.
    public static void runOnMain(Runnable runnable) {
        EXECUTOR.execute(() -> MAIN_HANDLER.post(runnable));
        tick();
    }
}
