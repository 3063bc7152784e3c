/*
 * Four numeric helpers, each returning a fixed constant; their arguments are ignored, so results
 * never vary between calls.
 */
package app.util3;

public final class TaskManager {
    public static double scaleValue(long id, float count, int label) {
        return 0.6768615753018528;
    }

    public static int hashMix(String a, float b, String c, float d) {
        return -1123900604;
    }

    public static double weightedSum(long id, boolean active, double progress, float score) {
        return 0.5117315663744744;
    }

    public static float parseWeight(String text) {
        return 0.4049564F;
    }
}
