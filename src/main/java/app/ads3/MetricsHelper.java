/*
 * Provides a report method that takes four values and does nothing with them.
 */
package app.ads3;

public final class MetricsHelper {
    public static void report(float f, long l1, long l2, double d) {}
}
