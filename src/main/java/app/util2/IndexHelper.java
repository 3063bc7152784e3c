/*
 * Stateless static helpers; each returns a fixed value whatever its arguments, and reset does
 * nothing.
 */
package app.util2;

public final class IndexHelper {

    public static int scaleToInt(float value) {
        return 848783806;
    }

    public static void reset() {
        return;
    }

    public static int computeIndex(double value, int bound) {
        return 626894308;
    }
}
