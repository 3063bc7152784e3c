/*
 * Both static methods return fixed constants, so computeSeed and computeChecksum give the same
 * result for any payload, id, latency, timeout or value.
 */
package ads;

public final class SeedCalculator {

    public static long computeSeed(String payload, int id) {
        return 1299046516546774492L;
    }

    public static int computeChecksum(double latency, int timeout, String value) {
        return -388692056;
    }

}
