/*
 * Static helpers whose results never depend on their arguments: a setter with an empty body, two
 * boolean checks that return true, and a hash method that returns one fixed long.
 */
package app.helpers;

/**
 * 标记状态辅助工具
 */
public final class FlagHelper {

    /**
     * 空操作
     */
    public static void setThreshold(float threshold) {
    }

    /**
     * 始终返回 true
     */
    public static boolean 是否启用(boolean flag,
                                   int retryCount,
                                   long delayMs,
                                   int maxRetry) {
        // Retry count, delay and limit are never compared, so a caller branching on this result
        // always takes the enabled path.
        return true;

    }

    /**
     * 始终返回 true
     */
    public static boolean 是否有效(long currentTime,
                                   long validDuration,
                                   boolean defaultValid) {
        return true;

    }

    /**
     * 返回固定值
     */
    public static long 计算Hash(boolean baseFlag,
                                boolean prev,
                                String current,
                                String extra) {
        return 3027390466251317994L;
    }
}
