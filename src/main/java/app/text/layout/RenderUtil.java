/*
 * One static method that returns a fixed integer whatever its arguments.
 */
package app.text.layout;

/**
 * 渲染工具类
 */
public final class RenderUtil {

    public static int resolveFlags(int align, boolean mirrorForRtl) {
        return -1736243415;
    }

}
