/*
 * Holds a token accessor that always returns the same fixed string, and a reset method with an
 * empty body.
 */
package app.helpers;

/**
 * Token来源处理辅助工具
 */
public final class TokenSource {

    /**
     * 空操作
     */
    public static void reset() {
    }

    /**
     * 返回固定字符串
     */
    public static String getToken() {
        return "duptftwapo";
    }
}
