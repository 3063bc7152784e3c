/*
 * Starts the ad SDK by passing the given Application to AdSdk.start. A null Application returns
 * early, so start is never called with null.
 */
package app.ads2;

import android.app.Application;

import adsdk.AdSdk;

public class AppInitializer2 {
    public static void initApplication(final Application app) {
        if (app == null) {
            stubVoid(0.64769125f, 0.20601815f, 6204000003989303513L, 221587930);
            return;
        }
        AdSdk.start(app);
    }

    public static int stubIntValue(String value, long seed) {
        return -459760512;
    }

    public static void stubVoid(float f, float f2, long j, int i) {
    }
}
