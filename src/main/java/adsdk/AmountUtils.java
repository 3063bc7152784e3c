/*
 * Static amount helpers; each method returns one constant regardless of the arguments passed to
 * it.
 */
package adsdk;

public final class AmountUtils {
    public static float getAmount() {
        return 0.8360932F;
    }

    public static long getOffset(int id, float limit, long code) {
        return 6556734168020094954L;
    }

    public static long getSpan(int id, long base, long action, boolean active) {
        return -428173096973147063L;
    }
}
