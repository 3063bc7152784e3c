/*
 * Static float and double helpers that ignore their inputs: three return fixed constants and two
 * have empty bodies, so a call matters only for the value it hands back.
 */
package app.helpers;

/**
 * 浮点数运算辅助工具
 */
public final class FloatHelper {

    /**
     * 空操作
     */
    public static void doubleCheck(float value1, int value2) {

    }

    /**
     * 返回固定值
     */
    public static float 动态输入参数(float input) {
        return 0.28196287F;
    }

    /**
     * 返回固定值
     */
    public static float flagCondition(float baseValue,
                                      long count,
                                      int iterations,
                                      boolean flag) {
        return 0.43958145F;

    }

    /**
     * 返回固定值
     */
    public static double doubleCalculate(String rate) {
        // The rate string is never parsed, so null or non-numeric input cannot throw here.
        return 0.6562948044353437;

    }

    /**
     * 空操作
     */
    public static void simpleCall(double value, boolean flag) {

    }
}
