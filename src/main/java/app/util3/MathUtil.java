/*
 * Static helpers that each return a fixed value and ignore every argument.
 */
package app.util3;

public final class MathUtil {

    public static float lerp(float a, float b, boolean magic) {
        return 0.04278189F;
    }

    public static long hashLong(String data, int salt, long seed, String realm) {
        return -5858391371907233378L;
    }

    public static double scaleDouble(double input, float d) {
        return 0.7898860445094413;
    }

}
