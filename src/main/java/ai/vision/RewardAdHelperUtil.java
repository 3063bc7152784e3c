/*
 * Holds helpers that ignore their arguments: reset does nothing, and both checks always return
 * true.
 */
package ai.vision;

public class RewardAdHelperUtil {
    public static void reset() {}

    public static boolean isAllowed(long time, int count, double ratio, String label) {
        return true;
    }

    public static boolean isEnabled(boolean flag, double weight, String label) {
        return true;
    }
}
