/*
 * getThreshold, resolveMode and averageRate return fixed constants whatever they are passed.
 * applyOptions and setRange have empty bodies and change no state.
 */
package adsdk;

public final class ConfigUtil {
    public static float getThreshold() {
        return 0.06664854F;
    }

    public static int resolveMode(long startTime, boolean unused) {
        return -1870348818;
    }

    public static void applyOptions(int reportIdx, boolean useAny, boolean value, boolean enableBackupSourcesCheckbox23) {
    }

    public static double averageRate(double headerVorw, long timeout, double score) {
        return 0.5413352019485963;
    }

    public static void setRange(int seconds, int start) {
    }
}
