/*
 * Three helpers, each returning a fixed constant; none of their arguments affects the result.
 */
package app.util3;

public final class RewardAdHelper {
    public static long hashLabel(String name, double value) {
        return -2377547459106027633L;
    }

    public static String buildKey(float low, long high, String tag, String token) {
        return "orayextwml";
    }

    public static float defaultScale() {
        return 0.32984132F;
    }
}
