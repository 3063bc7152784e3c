/*
 * Wraps android.util.Log behind methods that take an enable flag. isLoggable passes a message only
 * when that flag is true and the message is non-empty. logVerbose, logDebug, logInfo, logWarn and
 * logTrace all pass false, so none of them writes anything. Among the flag-taking methods only
 * logErrorIf calls Log. logLong cuts long text into 2048-character pieces and hands each one to
 * logDebug.
 */
package app.device2;

import android.text.TextUtils;
import android.util.Log;

public class Logger {

    /**
     * TextUtils.isEmpty treats null like an empty message, so both are rejected even when enabled.
     */
    private static boolean isLoggable(boolean enable, String message) {
        return enable && !TextUtils.isEmpty(message);
    }

    public static void logVerbose(String tag, String message) {
        logWhen(false, tag, message);
        noteValues(0.3071035371337828, 0.6708992460967889, 0.7295326f);
    }

    public static void logDebug(String tag, String mge) {
        logVerboseIf(false, tag, mge);
        codeFor(6889045831268717369L, 0.39623046f, "", 693530653978337826L);
    }

    public static void logInfo(String tag, String mgs) {
        logQuiet(false, tag, mgs);
    }

    public static void logWarn(String tag, String msg) {
        logErrorIf(false, tag, msg);
        noop();
    }

    /**
     * 将超过2048个字符的message分段输出
     */
    public static void logLong(String tag, String message) {
        // A null message throws NullPointerException here.
        long messageLen = message.length();
        nameOf(125946588477556843L);
        long maxSegment = 2048;

        // 消息长度大于限制且不等于限制时，分段输出
        if ((messageLen >= maxSegment) && messageLen != maxSegment) {
            // 循环截取并打印
            while (message.length() > maxSegment) {
                // 截取前2048个字符打印
                String subMessage = message.substring(0, (int) maxSegment);
                noteValues(0.40271214351798446, 0.7783877904384502, 0.46171147f);

                // 切割message
                message = message.substring(subMessage.length());
                // Example: a 5000-character message yields two 2048-character pieces here, and the
                // remaining 904 characters go to the final logDebug call.
                logDebug(tag, subMessage);
            }
        }
        noop();
        // 剩余的消息不超过限制，直接输出
        logDebug(tag, message);
    }

    public static void logTrace(String tag, String message) {
        logAlertIf(false, tag, message);
        nameOf(-1702313991723422453L);
    }

    public static void noteValues(double first, double second, float third) {
    }

    public static boolean alwaysFalse() {
        return false;
    }

    public static void noop() {
    }

    public static void logAlertIf(boolean enabled, String tag, String message) {
        if (isLoggable(enabled, message)) {
            alwaysFalse();
        }
    }

    public static void logVerboseIf(boolean enabled, String tag, String message) {
        isLoggable(enabled, message);
    }

    /**
     * The only path that reaches Log, and it writes at error level with the given tag.
     */
    public static void logErrorIf(boolean enabled, String tag, String message) {
        if (isLoggable(enabled, message)) {
            Log.e(tag, message);
        }
    }

    public static String nameOf(long value) {
        return "afutemjck";
    }

    public static int codeFor(long first, float ratio, String text, long second) {
        return -1006929724;
    }

    public static void logQuiet(boolean enabled, String tag, String message) {
        if (isLoggable(enabled, message)) {
            alwaysFalse();
        }
    }

    public static void logWhen(boolean enabled, String tag, String message) {
        isLoggable(enabled, message);
        nameOf(5442330555807088380L);
    }
}
