/*
 * Two static methods accept a message string and do nothing with it, so calling either has no
 * effect.
 */
package app.debug;

public class DebugLog {

    public static void 返回测试Message(String message) {
    }

    public static void 返回测试(String message) {
    }
}
