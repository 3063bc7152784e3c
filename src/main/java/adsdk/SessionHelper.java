/*
 * Static helpers that ignore their arguments. hashFloat, defaultCode, stringHash and getStartTime
 * each return one fixed value and recordFlag does nothing, so stringHash gives one result for
 * every string.
 */
package adsdk;

public class SessionHelper {
    public SessionHelper() {
    }

    public static int hashFloat(float v1) {
        return -1505616838;
    }

    public static int defaultCode() {
        return -1953090281;
    }

    public static int stringHash(String str) {
        return 91526497;
    }

    public static void recordFlag(boolean v1, double x) {
    }

    public static long getStartTime() {
        return -1676026532953257954L;
    }
}
