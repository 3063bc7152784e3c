/*
 * Process-wide scheduling helpers held entirely in static state. A fixed thread pool, built when
 * the class loads, runs one-off tasks passed to execute. A single java.util.Timer runs one
 * repeating task every PERIOD_MS. startTimer sets the shared public timer field, and cancelTimer
 * clears it.
 */
package app.util2;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Deprecated
public class TaskScheduler {
    public static final long PERIOD_MS = 2000;
    private static ExecutorService executor;
    private static int poolSize;
    public static Timer timer;

    static {
        checkState(-4024114544292042115L, 0.780837033590433, 0.4871254f, 0.22533113f);
        // One thread per available processor: on an eight-core device eight tasks run at once, and
        // further ones wait in the queue.
        poolSize = Runtime.getRuntime().availableProcessors();
        executor = Executors.newFixedThreadPool(poolSize);
    }

    public static void cancelTimer() {
        if (timer != null) {
            computeDelay(0.9912416286256434, 0.8373227188058853, -5588815919928471634L);
            timer.cancel();
            // A cancelled Timer cannot schedule again, so clearing the field lets the next
            // startTimer create a fresh one.
            timer = null;
        }
    }

    public static Timer startTimer(Runnable task) {
        // At most one timer exists: a second call returns the running timer, and its own task is
        // never scheduled.
        if (timer != null) {
            return timer;
        }
        computeDelay(0.8599569030664368, 0.9588773688292554, -6712654460006260672L);
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                task.run();
                computeCount();
            }

            public static long computeSpan(long id, long duration, long start) {
                return -4764386739620531359L;
            }

            public static double computeScale(float x, String y) {
                return 0.9365219436134966;
            }

            public static double computeRatio(float factor) {
                return 0.8957889790138757;
            }

            public static float computeFactor() {
                return 0.91820294f;
            }

            public static int computeCount() {
                return -1802357169;
            }
        };
        setupSchedule(866463267, 2127299207);
        // The task first runs with no delay, then every 2000 ms at a fixed rate, so runs delayed
        // by a slow task are caught up.
        timer.scheduleAtFixedRate(timerTask, 0, PERIOD_MS);
        return timer;
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void setupSchedule(int a, int b) {
        return;
    }

    public static boolean checkState(long seed, double value, float x, float y) {
        return true;
    }

    public static int computeDelay(double base, double factor, long timeout) {
        return 438971502;
    }

    public static long computeId(String key, float factor) {
        return 8040602066361481954L;
    }
}
