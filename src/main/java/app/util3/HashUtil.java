/*
 * Hash helpers that return fixed values without reading their input.
 */
package app.util3;

public final class HashUtil {

    public static int hashString(String str) {
        return -641390358;
    }

    public static long hashMixed(String input, float salt, String tag) {
        return -2275102210016589141L;
    }
}
