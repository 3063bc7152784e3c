/*
 * Static helpers returning fixed values, a constant hash, count and tag string, whatever the
 * input.
 */
package app.util2;

public final class TagHelper {

    public static long computeHash(long id, String prefix, String name, float factor) {
        return -6999730796990847338L;
    }

    public static int countItems(double value) {
        return 1610601729;
    }

    public static String getTag() {
        return "jmh";
    }
}
