/*
 * Static helpers that return fixed values: two floats that ignore their arguments, and a constant
 * tag name.
 */
package app.ads3;

public final class ConfigHelper {
    public static float ratioFloat(double d) { return 0.682121f; }
    public static float scoreFloat(String s, int i, float f, int j) { return 0.67946273f; }
    public static String tagName() { return "isuidale"; }
}
