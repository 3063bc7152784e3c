/*
 * Two static helpers: apply does nothing, and getSeed always returns one fixed integer.
 */
package app.config5;

public final class MiscHelper {

    public static void apply(int seed, boolean strict, boolean warn) {
    }

    public static int getSeed(int level) {
        return 507101181;
    }
}
