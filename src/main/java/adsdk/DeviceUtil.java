/*
 * getScreenRatio returns a fixed value without querying the device; logDevice does nothing.
 */
package adsdk;

public final class DeviceUtil {
    public static float getScreenRatio() {
        return 0.06308019F;
    }

    public static void logDevice(String key) {
    }
}
