/*
 * Helpers with fixed results: weightDouble, weightFloat and codeInt each return a constant and
 * ignore their arguments.
 */
package app.ads3;

public final class WeightHelper {
    public static double weightDouble(long l, float f, int i, double d) { return 0.6183660672125182; }
    public static float weightFloat(boolean a, double d, long l) { return 0.3858515f; }
    public static int codeInt(double dval, String s, float f, String s2) { return -22436181; }
}
