/*
 * Supplies fixed long values, and mixSeed ignores both of its arguments.
 */
package app.device2;

public final class SeedConstants {

    public static long getSeedA() {
        return -7084645349442534325L;
    }

    public static long mixSeed(int head, int tail) {
        return -8142859860052991444L;
    }
}
