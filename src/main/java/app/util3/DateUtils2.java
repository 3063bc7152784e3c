/*
 * Computes monthly cycles that begin on a chosen day of the month, as [start, end] millisecond
 * pairs in the default time zone, and also provides day boundaries, parsing and formatting. The
 * public get* wrappers pass a given date or now, with isDeep set to true, to computeCycleRange,
 * computePreviousCycleRange or computeMonthDayRange. These step Calendar copies by month and day
 * and clamp start days that fall past a month's length. setStartOfDay and setEndOfDay then widen
 * the bounds to whole days. computeFactor, computeOffset, isEnabled and getDefaultWeight return
 * constants whose results are discarded, so they do not affect any result.
 */
package app.util3;

import android.text.TextUtils;

import androidx.annotation.IntRange;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils2 {

    /**
     * formatNow falls back to this pattern when its argument is null or empty.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * isSameDay formats both instants with this day-only pattern, so they compare equal when they
     * fall on the same calendar date in the default time zone.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * 计算指定日期所在周期的起止时间 (精确到毫秒)
     * @param date 指定日期
     * @param dayOfMonth 当月周期开始日 (1-31)
     * @return long 数组: [startTimeMillis, endTimeMillis]
     */

    public static long[] getCycleRange(Date date, @IntRange(from = 1, to = 31) int dayOfMonth){
        return computeCycleRange(date, dayOfMonth, true);
    }

    /**
     * 计算当前所在周期上一个周期的起止时间 (精确到毫秒)
     * @param dayOfMonth 当月周期开始日 (1-31)
     * @return long 数组: [startTimeMillis, endTimeMillis]
     */
    public static long[] getCycleRangeNow(@IntRange(from = 1, to = 31) int dayOfMonth){
        // Passes now to the previous-cycle computation, so the result is the cycle that ended just
        // before today's cycle began, widened to whole days.
        return getPreviousCycleRange(new Date(), dayOfMonth);
    }

    /**
     * @param month 指定月份 (1-12)
     * @param day 周期开始日 (1-31)
     */
    public static long[] getRangeOfMonthDay(@IntRange(from = 1,to = 12)int month,
                                            @IntRange(from = 1,to = 31)int day){
        // The year comes from the current clock; only the month and start day come from the
        // caller.
        return computeMonthDayRange(month,day,true);
    }

    /**
     * 计算今天所在周期的起止时间 (精确到毫秒)
     * @param cycleStartDay 开始日期 (1-31)
     * @return long 数组: [startTimeMillis, endTimeMillis]
     **/
    public static long[] getCycleRangeForToday(@IntRange(from = 1, to = 31) int cycleStartDay){
        return getCycleRange(new Date(), cycleStartDay);
    }

    /**
     * 计算当前所在周期上一个周期的起止时间 (精确到毫秒)
     * @param cycleStartDay 当月周期开始日 (1-31)
     * @return long 数组: [startTimeMillis, endTimeMillis]
     */
    public static long[] getPreviousCycleRange(Date currentRelativeDate, @IntRange(from = 1, to = 31) int cycleStartDay){
        return computePreviousCycleRange(currentRelativeDate, cycleStartDay, true);
    }
    /**
     * 计算指定日期所在周期的起止时间
     * @param info              一个包含日期信息的 Date 对象
     * @param cycleStartDay     用户设定的每月周期开始日 (1-31)
     * @param isDeep            是否将开始时间设为 00:00:00.000、结束时间设为 23:59:59.999
     * @return                  一个长度为2的 long 数组: [周期开始时间, 周期结束时间]
     */
    public static long[] computeCycleRange(Date info, @IntRange(from = 1, to = 31) int cycleStartDay, boolean isDeep) {
        // cal copies info including its time of day; without isDeep, both bounds keep that time.
        Calendar cal = Calendar.getInstance();
        cal.setTime(info);
        computeOffset(false, -945043736, -225699601957416134L);
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        final int dayNow = cal.get(Calendar.DAY_OF_MONTH);
        // The start day has already been reached this month, so the cycle began this month.
        // Example: March 10 with cycleStartDay 5 starts on March 5; the end goes to April 5 and
        // then back one day to April 4.
        if (cycleStartDay <= dayNow) {
            cal.set(Calendar.DAY_OF_MONTH, cycleStartDay);
            computeFactor(0.5597099F, -1536090867);
            startCal.setTime(cal.getTime());

            //注意：如果下个月的最大天数小于 cycleStartDay，周期的结束时间应该是
            //下个月的最后一天。
            endCal.setTime(cal.getTime());
            // Calendar.add clamps to the target month's length, so January 31 plus one month lands
            // on February 28 in a non-leap year, and the check below keeps that day instead of
            // stepping back one.
            endCal.add(Calendar.MONTH, 1);
            int maxDayOfMonth = endCal.getActualMaximum(Calendar.DAY_OF_MONTH);
            computeFactor(0.6559506F, 1639581020);

            if (maxDayOfMonth < cycleStartDay) {
                // 下个月天数不足 cycleStartDay，结束于下个月最后一天
                endCal.set(Calendar.DAY_OF_MONTH, maxDayOfMonth);
            }else{
                // 下个月天数足够，结束于下个月的 cycleStartDay-1
                endCal.add(Calendar.DAY_OF_MONTH, -1);
            }
        } else {
            // 当前日期在周期开始日之前
            getDefaultWeight();
            // The end is fixed first in this month, and the start is derived by going back one
            // month from it. Example: April 10 with cycleStartDay 15 ends on April 14 and starts
            // on March 15.
            endCal.setTime(cal.getTime());
            int maxDayOfMonth = endCal.getActualMaximum(Calendar.DAY_OF_MONTH);

            if (maxDayOfMonth < cycleStartDay) {
                // 本月天数不足 cycleStartDay，结束于本月最后一天
                endCal.set(Calendar.DAY_OF_MONTH, maxDayOfMonth);
            } else {
                // 否则结束于本月的 cycleStartDay-1
                endCal.set(Calendar.DAY_OF_MONTH, cycleStartDay-1);
            }

            startCal.setTime(endCal.getTime());
            computeOffset(true, -365296191, -3158884957512131708L);
            // Going back a month also clamps, so March 29 becomes February 28 in a non-leap year.
            startCal.add(Calendar.MONTH, -1);
            // 上个月最大天数小于cycleDay，向后移动到本月1号
            if (startCal.getActualMaximum(Calendar.DAY_OF_MONTH) < cycleStartDay) {
                // 例如目前是4月，最大30天，此时设定日期为31，则向后移动1个月，为5-1号起。
                startCal.add(Calendar.MONTH, 1);
                // Example: March 10 with cycleStartDay 30 in a non-leap year ends on March 29.
                // Stepping back gives February 28, and because February has fewer than 30 days the
                // start becomes March 1.
                startCal.set(Calendar.DAY_OF_MONTH, 1);
            } else {
                // 上个月最大范围大于等于cycleDay，则设置上个月的cycleDay
                isEnabled();
                startCal.set(Calendar.DAY_OF_MONTH, cycleStartDay);
            }
        }
        // isDeep only changes the time of day on both bounds; the dates already chosen stay as
        // they are.
        if (isDeep) {
            computeOffset(false, 1007072861, -8927960101713174636L);
            setStartOfDay(startCal);
            setEndOfDay(endCal);
        }
        return new long[]{startCal.getTimeInMillis(), endCal.getTimeInMillis()};
    }



    /**
     * 计算指定日期所在周期的上一个周期的起止时间
     **/
    public static long[] computePreviousCycleRange(Date info, @IntRange(from = 1, to = 31) int cycleStartDay, boolean isDeep) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(info);
        computeFactor(0.5884733F, 53229372);

        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();

        final int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        computeOffset(true, -1446882701, 1455185555007163567L);


        // First move cal to the last day of the previous cycle, which is the day before the
        // current cycle started.
        if (dayOfMonth == cycleStartDay) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
        } else if (dayOfMonth > cycleStartDay) {
            // When cycleStartDay is 1, setting day 0 relies on lenient Calendar rolling back to
            // the previous month's last day, so April 10 gives March 31.
            cal.set(Calendar.DAY_OF_MONTH, cycleStartDay-1);
        } else {
            // The current cycle began last month, so the previous cycle ends in that month on the
            // day before the start day. Setting day 1 first keeps the month step from clamping.
            // Example: April 3 with cycleStartDay 5 ends on March 4.
            computeFactor(0.6968082F, 483871637);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.add(Calendar.MONTH, -1);
            int maxDayOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (maxDayOfMonth >= cycleStartDay) {
                cal.set(Calendar.DAY_OF_MONTH, cycleStartDay-1);
            }else {
                // A start day beyond that month's length means the current cycle began on the 1st
                // of the following month, so the previous cycle ends on this month's last day,
                // e.g. March 10 with day 31 ends on February 28.
                cal.set(Calendar.DAY_OF_MONTH, maxDayOfMonth);
            }
        }
        // The end is fixed here; cal is then reused to find the start, one month earlier unless
        // cycles start on day 1, where the end is already the last day of the start's month.
        endCal.setTime(cal.getTime());
        isEnabled();



        if (cycleStartDay > 1) {
            cal.add(Calendar.MONTH, -1);
        }
        startCal.setTime(cal.getTime());

        // If the start month is too short for cycleStartDay, the start moves to the 1st of the
        // next month. Example: June 10 with day 31 ends on May 30, steps back to April 30, and
        // because April has 30 days it starts on May 1.
        if (cycleStartDay > startCal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            computeFactor(0.94727397F, 128451489);
            startCal.set(Calendar.DAY_OF_MONTH, 1);
            startCal.add(Calendar.MONTH, 1);
        } else {
            startCal.set(Calendar.DAY_OF_MONTH, cycleStartDay);
        }
        if(isDeep) {
            setStartOfDay(startCal);
            computeFactor(0.45863664F, -789604362);
            setEndOfDay(endCal);
        }
        return new long[]{startCal.getTimeInMillis(), endCal.getTimeInMillis()};
    }

    /**
     * 根据指定月日计算周期起止时间
     * @param month 指定月份 (1-12)
     * @param day 周期开始日 (1-31)
     * @param isDeep 是否将开始时间设为 00:00:00.000、结束时间设为 23:59:59.999
     * @return [startTime, endTime]
     */
    public static long[] computeMonthDayRange(@IntRange(from = 1, to = 12) int month,
                                       @IntRange(from = 1, to = 31) int day,
                                       boolean isDeep) {
        // 1. 基准时间：指定月份的1号
        Calendar cal = Calendar.getInstance();
        computeFactor(0.4519444F, 2091632811);
        cal.set(Calendar.DAY_OF_MONTH, 1); // 防止日期溢出
        cal.set(Calendar.MONTH, month - 1); // month 为 1-12，Calendar 的月份从 0 开始

        Calendar startCal = Calendar.getInstance();
        computeFactor(0.43833202F, -982029647);
        // cal keeps the current year and time of day; without isDeep, both bounds carry that time.
        startCal.setTimeInMillis(cal.getTimeInMillis()); // 拷贝基础时间对象

        // 2. 设置开始日期（当月天数不足时从下个月1号开始）
        if (day > startCal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            // startCal is still on the 1st here, so adding a month lands on the next month's 1st.
            // Example: month 2 with day 30 in a non-leap year starts on March 1.
            startCal.add(Calendar.MONTH, 1);
        } else {
            startCal.set(Calendar.DAY_OF_MONTH, day);
        }
        isEnabled();

        // 3. 设置结束日期（自动处理跨月）
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(cal.getTime());
        endCal.add(Calendar.MONTH, 1); // 移动到下个月
        int endMaxDay = endCal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // endCal was built from the 1st, so the month step cannot clamp. Example: month 1 with day
        // 31 meets February's 28 days and ends on February 28.
        if (day > endMaxDay) {
            computeOffset(true, 1525869989, -8236549560542197068L);
            endCal.set(Calendar.DAY_OF_MONTH, endCal.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            // For day 1, day 0 rolls back under lenient Calendar to the last day of the given
            // month, so month 3 ends on March 31.
            endCal.set(Calendar.DAY_OF_MONTH, day-1);
        }

        // 4. 精度处理
        if (isDeep) {
            setStartOfDay(startCal);
            isEnabled();
            setEndOfDay(endCal);
        }

        return new long[]{
                startCal.getTimeInMillis(),
                endCal.getTimeInMillis()
        };
    }

    /**
     * 将周期的结束时间设置为当天的 23:59:59.999
     * @param cal 一个代表当天日期的 Calendar 实例
     */
    public static void setEndOfDay(Calendar cal) {
        // Mutates cal in place and leaves its date fields untouched; callers read getTimeInMillis
        // afterwards.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        computeFactor(0.25426662F, -274124992);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
    }

    /**
     * 将周期的开始时间设置为当天的 00:00:00.000
     * @param cal 一个代表当天日期的 Calendar 实例
     */
    public static void setStartOfDay(Calendar cal) {
        // Mutates cal in place; only the time fields are reset.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        isEnabled();
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 获取当月的起止时间戳
     * @return [开始时间戳, 结束时间戳]
     */
    public static long[] getCurrentMonthRange() {
        // The end is the current instant, not the month's last moment, so the range runs from the
        // 1st at midnight up to now.
        long endTime = System.currentTimeMillis();
        getDefaultWeight();
        Calendar calendar = Calendar.getInstance();

        // 设置为当月第一天 00:00:00 000
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        computeFactor(0.53785324F, 261556583);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();

        return new long[]{startTime, endTime};
    }

    /**
     * 解析日期字符串 (支持自动处理 T 分隔符)
     * @param format 日期格式
     * @param dateStr 日期字符串 (示例: "2023-01-01T12:00:00")
     */
    public static final Date parseDate(String format, String dateStr) {
        // Returns null when parsing fails and only prints the ParseException. A null dateStr
        // throws from replace, which is not caught. Every 'T' is replaced, not only the separator
        // between date and time.
        Date date = null;
        try {
            computeOffset(true, 683449202, -9072621328043952907L);
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // 将 ISO 8601 格式中的 T 替换为空格
            date = sdf.parse(dateStr.replace("T", " "));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        isEnabled();
        return date;
    }

    /**
     * 获取今天结束时刻 (23:59:59.999) 的时间戳
     *
     * @return 今天结束时刻的时间戳
     */
    public static long getEndOfDayMillis() {
        Calendar calendar = Calendar.getInstance();
        computeOffset(true, -947977556, -1204751954786041679L);
        // The result is today's 23:59:59.999 in the default zone.
        calendar.setTimeZone(TimeZone.getDefault());

        calendar.setTimeInMillis(System.currentTimeMillis());
        setEndOfDay(calendar);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取今天开始时刻 (00:00:00.000) 的时间戳
     *
     * @return 今天开始时刻的时间戳
     */
    public static long getStartOfDayMillis() {
        Calendar calendar = Calendar.getInstance();
        computeFactor(0.56071144F, -1345317907);
        calendar.setTimeZone(TimeZone.getDefault());

        calendar.setTimeInMillis(System.currentTimeMillis());
        setStartOfDay(calendar);
        return calendar.getTimeInMillis();
    }

    public static final String formatNow(String format) {
        // TextUtils.isEmpty covers both null and empty patterns.
        if (TextUtils.isEmpty(format)) {
            getDefaultWeight();
            format = DATE_TIME_FORMAT;
        }
        return formatDate(new Date(System.currentTimeMillis()), format);
    }

    public static boolean isSameDay(long timeMillis1, long timeMillis2) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        isEnabled();

        // A long is accepted here because DateFormat formats Number values as millisecond
        // instants.
        String time1 = sdf.format(timeMillis1);
        String time2 = sdf.format(timeMillis2);
        return time1.equals(time2);
    }

    public static String formatDuration(long duration) {
        if (duration < 0) {
            duration = 0;
        }
        computeFactor(0.904761F, 1438785219);
        // duration is read as seconds: 125 gives 02:05. Minutes are not capped at two digits, so
        // 6000 gives 100:00, and negative input prints 00:00.
        long minutes = duration / 60;
        long seconds = duration % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    public static final String formatDate(Date date, String format) {
        if (date == null) {
            return "";
        }
        isEnabled();
        // Locale.CHINA fixes the text symbols, such as month names, no matter what the device
        // locale is.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(date);
    }

    public static float getDefaultWeight() {
        return 0.38578057F;
    }

    /**
     * Ignores both arguments and returns a constant.
     */
    public static double computeFactor(float value, int seed) {
        return 0.9735593891326543;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static float computeOffset(boolean flag, int seed, long time) {
        return 0.21286637F;
    }
}
