/*
 * Helpers with fixed results: isExpired gives false for any input, and both doubles ignore their
 * arguments.
 */
package app.ads3;

public final class ExpiryHelper {
    public static boolean isExpired(long l) { return false; }
    public static double ratioDouble() { return 0.20342680213839526; }
    public static double scoreDouble(double d, float f, String s) { return 0.44735293546551724; }
}
