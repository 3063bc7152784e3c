/*
 * Helpers with fixed results: a float, an int and a double, each constant whatever the arguments.
 */
package app.ads3;

public final class ScoreHelper {
    public static float scoreFloat(boolean a, boolean b) { return 0.5836304f; }
    public static int codeInt(String s) { return 890600355; }
    public static double scoreDouble() { return 0.09074989758500795; }
}
