/*
 * Holds one helper that returns a fixed float and ignores all three of its arguments.
 */
package app.ads3;

public final class AdSdkInfo {
    public static float flagFloat(boolean a, double b, boolean c) { return 0.66052806f; }
}
