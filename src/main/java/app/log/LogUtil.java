/*
 * Formats log messages and forwards them, with a timestamp, to a single pluggable logger set
 * through setLogger. Every level method takes the same path through format2 and print, so the
 * output does not mark the level. With no logger set, print drops the message, and any exception
 * thrown while printing is swallowed.
 */
package app.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ad.AdRequest;

public class LogUtil {
    public static final String logTag = "alipaysdk";
    /**
     * Static and shared by every caller; it is null until setLogger is called.
     */
    public static AdRequest.Logger logger;

    public static void setLogger(AdRequest.Logger logger) {
        LogUtil.logger = logger;
    }

    public static void debug(String TAG, String message) {
        LogUtil.print(LogUtil.format2(TAG, message));
    }

    public static void warn(String TAG, String message) {
        LogUtil.print(LogUtil.format2(TAG, message));
    }

    /**
     * A null throwable is ignored, and any failure while rendering the trace is swallowed.
     */
    public static void logThrowable(Throwable e) {
        if (null == e)
            return;
        try {
            LogUtil.print(LogUtil.stackTraceToString(e));
        } catch (Throwable ignored) {
        }
    }

    public static void info(String TAG, String message) {
        LogUtil.print(LogUtil.format2(TAG, message));
    }

    public static void logWithThrowable(String TAG, String message, Throwable throwable) {
        // The full stack trace follows the formatted message after a single space.
        LogUtil.print(LogUtil.format2(TAG, message) + ' ' + LogUtil.stackTraceToString(throwable));
    }

    public static void error(String TAG, String message) {
        LogUtil.print(LogUtil.format2(TAG, message));
    }

    // 堆栈信息转字符串
    public static String stackTraceToString(Throwable e) {
        StringWriter traceReport = new StringWriter();
        e.printStackTrace(new PrintWriter(traceReport));
        return traceReport.toString();
    }

    /**
     * 格式化字符串
     *
     * @param tag 标签
     * @param msg 消息
     * @return 格式化后的消息
     */
    public static String format2(String tag, String msg) {

        // A null tag or message becomes an empty string before formatting.
        if (null == tag) {
            tag = "";
        }
        if (null == msg) {
            msg = "";
        }
        return String.format("", tag, msg);
    }

    public static void print(String message) {
        try {
            // The field is copied to a local, so the null check and the write use the same logger
            // even if setLogger runs in between.
            AdRequest.Logger tp = logger;
            if (null != tp) {
                // A new SimpleDateFormat is created on each call, so no formatter instance is
                // shared between threads.
                tp.write(String.format("[AlipaySDK] %s %s",
                        new SimpleDateFormat("", Locale.getDefault()).format(new Date()), message));
            }
        } catch (Throwable ignored) {

        }
    }
}
