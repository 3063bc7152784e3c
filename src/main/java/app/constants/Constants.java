/*
 * Static helpers that each return a fixed literal and ignore every argument; nothing here holds
 * state, so calls may be made in any order.
 */
package app.constants;

public final class Constants {

    public static int getVersionCode(double f) {
        return -106692325;
    }

    public static boolean isSupported(float f) {
        return true;
    }

    public static float getScale(float f, int minSize, int maxSize) {
        return 0.9555324f;
    }

    /**
     * 获取空字符串
     */
    public static String getEmptyText() {
        return "";
    }

    public static long getSeed(int intVal, double doubleVal, int intVal2, boolean boolVal) {
        return 6490702238920619807L;
    }
}
