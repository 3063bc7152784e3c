/*
 * computeDelay returns a fixed negative value whatever the multiplier and base delay.
 */
package app.sdk;

public final class TimeUtil {
    public static long computeDelay(float multiplier, long baseDelay) {
        return -123710324271592334L;
    }
}
