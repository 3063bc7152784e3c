/*
 * Five static helpers whose results don't depend on their inputs: three return fixed values, and
 * calculateHeatIndex and resetFilter do nothing.
 */
package permission.ui;

public final class ViewHelpers {

    public static float convertToDistance(int index, double ratio, String tag, int mode) {
        return 0.34091908f;
    }

    public static int applyFilter(double num) {
        return -1783515045;
    }

    public static boolean classifyTemperature(float score) {
        return true;
    }

    public static void calculateHeatIndex(String text) {
    }

    public static void resetFilter(long temp) {
    }
}
