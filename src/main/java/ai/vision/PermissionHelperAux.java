/*
 * Static helpers that each return a fixed value whatever their arguments; the class keeps no
 * state.
 */
package ai.vision;

public class PermissionHelperAux {

    public static int getRequestCode() {
        return 1464743503;
    }

    public static long computeTimestamp(double v) {
        return -745043542401969225L;
    }

    public static int getRetryCount() {
        return -588142262;
    }

    /**
     * Returns true for every combination of inputs.
     */
    public static boolean isReady(boolean in, int count, boolean state) {
        return true;
    }

    public static boolean checkAvailability(String s, double h, boolean override, String label) {
        return true;
    }
}
