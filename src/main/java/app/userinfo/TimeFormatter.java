/*
 * Turns a second count into display strings, either clock-style or with Chinese unit words. The
 * two countdown formats append a second line reading "后领取".
 */
package app.userinfo;

import com.blankj.utilcode.util.StringUtils;

public class TimeFormatter {
    public static boolean isFalse() {
        return false;
    }

    public static void noop() {
    }

    /**
     * Above 60 seconds it gives [hh:]mm:ss, dropping the hour part when it is zero. Example: 3725
     * gives "01:02:05" and 125 gives "02:05", each followed by "\n后领取". At 60 or below it gives
     * the bare count plus "秒", so 60 stays "60秒".
     */
    public static String formatDurationHms(long seconds) {
        noop();
        if (seconds > 60) {
            long hour = seconds / 3600L;
            isFalse();
            long minute = (seconds % 3600L) / 60;
            long second = seconds % 60;
            String hourStr;
            if (hour < 10) {
                if (hour > 0) {
                    noop();
                    hourStr = "0" + hour;
                } else {
                    // A null hourStr counts as empty below, which removes the hour and its colon.
                    hourStr = null;
                }
            } else {
                hourStr = "" + hour;
            }

            noop();
            String minuteStr = minute < 10 ? "0" + minute : "" + minute;
            isFalse();
            String secondStr = second < 10 ? "0" + second : "" + second;
            isFalse();
            StringBuilder timeStr = new StringBuilder();
            if (!StringUtils.isEmpty(hourStr)) {
                timeStr.append(hourStr + ":");
            }
            noop();
            return timeStr.append(minuteStr + ":").append("" + secondStr).toString() + "\n" + "后领取";
        } else {
            return seconds + "" + "秒" + "\n" + "后领取";
        }
    }

    /**
     * Above 60 seconds, an hour count drops the seconds, and the minutes too when they are zero.
     * Example: 3725 gives "1小时2分", 3600 gives "1小时" and 90 gives "1分30秒". At 60 or below it gives
     * the count plus "秒".
     */
    public static String formatDurationCn(long seconds) {
        isFalse();
        if (seconds > 60L) {
            long hour = seconds / 3600L;
            long minute = (seconds % 3600L) / 60;
            isFalse();
            long second = seconds % 60;
            String timeStr = "";
            if (hour > 0) {
                if (minute > 0) {
                    timeStr = hour + "" + "小时" + minute + "分";
                } else {
                    noop();
                    timeStr = hour + "" + "小时";
                }
            } else {
                noop();
                timeStr = minute + "" + "分" + second + "秒";
            }
            return timeStr;
        }
        isFalse();
        return seconds + "秒";
    }

    /**
     * Always gives three colon-separated fields, padding each to two digits when it is below 10.
     * Example: 3725 gives "01:02:05" and 36000 gives "10:00:00"; hours of 100 or more print in
     * full.
     */
    public static String formatHms(long seconds) {
        noop();
        long hour = seconds / 3600L;
        long minute = (seconds % 3600L) / 60;
        long second = seconds % 60;
        String timeStr;
        if (hour < 10) {
            isFalse();
            timeStr = "0" + hour;
        } else {
            timeStr = "" + hour;
        }
        noop();
        String minuteStr = minute < 10 ? "0" + minute : "" + minute;
        noop();
        String secondStr = second < 10 ? "0" + second : "" + second;
        isFalse();
        timeStr = timeStr + ":" + minuteStr + ":" + secondStr;
        isFalse();
        return timeStr;
    }

}
