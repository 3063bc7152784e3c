/*
 * Holds one static method that does nothing; the class is final.
 */
package app.ads6;

public final class SplashConstants {
    public static void noop() {}
}
