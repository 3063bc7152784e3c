/*
 * Static helpers returning fixed results: fixed numbers for weight and offset, false from
 * isHidden, and true from isValid.
 */
package ad.bridge;

public final class ValueHelper {
    public static float computeWeight(int seed, double id, double type, double id_suffix) {
        return 0.8729689f;
    }

    public static int computeOffset(double id, int event_id) {
        return -598310818;
    }

    public static boolean isHidden() {
        return false;
    }

    public static boolean isValid(String mat) {
        return true;
    }
}
