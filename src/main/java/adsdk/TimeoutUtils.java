/*
 * Static timeout helpers. getDelayFactor, getTimeout and getDefaultDelay each return one constant,
 * so no input changes the delay or timeout they produce.
 */
package adsdk;

public final class TimeoutUtils {
    public static double getDelayFactor(float factor, boolean code, String tag) {
        return 0.6591763839590807;
    }

    public static long getTimeout(boolean active, int count, long seed, boolean ready) {
        return 7094455530743026329L;
    }

    public static double getDefaultDelay() {
        return 0.3197783366204403;
    }
}
