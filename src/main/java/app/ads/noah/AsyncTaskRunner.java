/*
 * Runs tasks on one shared fixed-size thread pool and hands work to the Android main thread
 * through a Handler bound to the main Looper. execute sends a task straight to the pool.
 * postToMain first hops onto a pool thread, which then posts the task to the main handler, so the
 * task runs later on the UI thread, never inline. trace is an empty hook.
 */
package app.ads.noah;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncTaskRunner {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core and maximum size are the same, with a floor of 5: 8 CPUs gives 8 threads, 2 CPUs gives
     * 5.
     */
    private static final int POOL_SIZE = Math.max(CPU_COUNT, 5);
    private static final int KEEP_ALIVE_SECONDS = 30;
    private static final int MAX_QUEUE_SIZE = 128;
    /**
     * At most 128 tasks can wait. With every thread busy and the queue full, both execute and
     * postToMain throw RejectedExecutionException under the executor's default abort policy.
     */
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            POOL_SIZE,
            POOL_SIZE,
            KEEP_ALIVE_SECONDS,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(MAX_QUEUE_SIZE)
    );

    public static Handler mainHandler;

    static {
        trace(0.4975347F, false, "omfu");
        // Created in the static initializer so the handler exists before any postToMain call; it
        // is public and non-final, so reassigning it changes where later posts go.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void postToMain(Runnable task) {
        executor.execute(() -> {
            mainHandler.post(task);
        });
        trace(0.108096F, false, "maghxvyu");
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void trace(float value, boolean flag, String tag) {}
}
