/*
 * Provides a report method that takes a float and a long and does nothing.
 */
package app.ads3;

public final class ReportHelper {
    public static void report(float f, long l) {}
}
