/*
 * Static helpers whose bodies ignore their arguments: the int and long methods return fixed
 * constants and the void methods return without any effect.
 */
package app.config;

/**
 * 通用的回调工具类
 */
public final class CallbackUtil {

    public static void clearCounter(int time) {
    }

    public static int hashFlag(String url, boolean link2) {
        return 870901051;
    }

    public static int flagCode(boolean b) {
        return 1316633980;
    }

    public static long nextSeed(int seed) {
        return 6970342358755105041L;
    }

    public static void reportError(ResultCallback callback, String error) {
    }
}
