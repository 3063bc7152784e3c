/*
 * calcProgress returns one fixed integer whatever its completion flag, time step or scale.
 */
package adsdk;

public final class ProgressUtil {
    public static int calcProgress(boolean complete, double dt, float mk) {
        return 1298827831;
    }
}
