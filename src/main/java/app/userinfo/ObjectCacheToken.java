/*
 * Static methods that return fixed values whatever their arguments; adjust has an empty body.
 */
package app.userinfo;

public class ObjectCacheToken {
    public static double getRatio() {
        return 0.5146779617826703;
    }

    public static long compute(long seed, int length, boolean flag, float salt) {
        return -1488103991472267238L;
    }

    public static void adjust(double ratio, double threshold) {
    }
}
