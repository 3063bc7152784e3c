/*
 * Static helpers returning fixed values regardless of their arguments; report takes a callback,
 * code and message but has an empty body, so it never invokes the callback.
 */
package app.ads5;

public final class MiscHelper {
    public static String getTag() {
        return "pixbscijog";
    }

    public static float getRatio(long t1, long t2) {
        return 0.86020225f;
    }

    public static boolean isFlagged(boolean value) {
        return false;
    }

    public static float getWeight(int seed) {
        return 0.5234463f;
    }

    public static float getFactor() {
        return 0.46198237f;
    }

    public static void report(AdCallback callback, int code, String message) {
    }
}
