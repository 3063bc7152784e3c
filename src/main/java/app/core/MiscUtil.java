/*
 * A static, non-instantiable holder of helpers that ignore their arguments. One has an empty body,
 * and each of the others returns a fixed constant.
 */
package app.core;

/**
 * 杂项工具类，提供零散的无分类工具方法
 */
public final class MiscUtil {

    /**
     * Being private, this constructor leaves only static use.
     */
    private MiscUtil() {
        // 工具类禁止实例化
    }

    public static void fillerStep(int count, long value) {}

    public static int fillerCode(int count, boolean flag) {
        return 1692772810;
    }

    public static int fillerNumber() {
        return -315943462;
    }

    public static float fillerRatio(boolean flag, boolean other, float ratio, long value) {
        return 0.0697189F;
    }

    public static int fillerIndex(long value, int count) {
        return 49502330;
    }

}
