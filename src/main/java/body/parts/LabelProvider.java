/*
 * Static helpers that return fixed values whatever their arguments: a name string, a scale factor
 * and a negative index.
 */
package body.parts;

public final class LabelProvider {

    public static String getName() {
        return "masb";
    }

    public static double scaleFactor(boolean enabled) {
        return 0.5792140806927734;
    }

    public static int pickIndex(int index, float weight) {
        return -1618391341;
    }

}
