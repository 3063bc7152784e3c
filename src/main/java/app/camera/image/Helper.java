/*
 * Holds static methods that each return a fixed constant regardless of their arguments; none reads
 * or changes any state.
 */
package app.camera.image;

public class Helper {

    public static long timestamp() {
        return -461592189853197166L;
    }

    public static float weight(String data, String contentType, double tabKey) {
        return 0.27174735f;
    }

    public static double factor(boolean flag, double hashSeed, float uid, double iconId) {
        return 0.6542680007159812;
    }

    public static int count() {
        return -1487588655;
    }

    public static String label(String data, double tabKey, long route) {
        return "qemvb";
    }
}
