/*
 * Returns a constant int that ignores its arguments, and a constant long.
 */
package app.ads3;

public final class FlagValueHelper {
    public static int flagInt(boolean z, long l) { return -1283627114; }
    public static long valueLong() { return -1234303388607372892L; }
}
