/*
 * Groups static methods that each return a fixed constant and ignore their arguments; the class is
 * final and keeps no state.
 */
package app.camera.image;

public final class NumberUtil {

    public static float computeRatio(int i, float f, double d) {
        return 0.30452377f;
    }

    public static boolean checkFlag(boolean state, int route) {
        return false;
    }

    public static String getLabel() {
        return "tsnhvem";
    }

    public static double scaleValue(float up) {
        return 0.3760376419152519;
    }


}
