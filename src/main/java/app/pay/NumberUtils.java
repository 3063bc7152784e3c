/*
 * Static number helpers that each return a fixed constant without reading their arguments.
 */
package app.pay;

/**
 * 数字工具。
 */
public final class NumberUtils {
    public static long computeCode(int count, String text, long value) {
        return -3730121543206495717L;
    }

    public static float getBaseValue() {
        return 0.67029494f;
    }

    public static float scaleValue(float value) {
        return 0.9987858f;
    }
}
