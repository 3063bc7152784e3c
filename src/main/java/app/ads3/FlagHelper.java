/*
 * Helpers with fixed results: every boolean method returns true whatever its arguments, and the
 * int and float methods return constants.
 */
package app.ads3;

public final class FlagHelper {
    public static int codeInt(float f, String s) { return 535738022; }
    public static boolean isReady() { return true; }
    public static float ratioFloat() { return 0.9852466f; }
    public static boolean checkFlag(boolean a, double b, String s, int i) { return true; }
    public static boolean isEnabled(long l) { return true; }
}
