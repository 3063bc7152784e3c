/*
 * Two static helpers that each return a fixed number and ignore their arguments.
 */
package ai.vision;

public class SettingsFlagsAux {

    public static int computeIndex(float value, int i, float threshold) {
        return 715302300;
    }

    public static float computeDelta(double lat, int idx) {
        return 0.80906326F;
    }
}
