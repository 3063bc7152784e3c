/*
 * Checks DateUtils2's billing-cycle ranges when the cycle day is missing from some months. Each
 * expected range runs from local midnight of the first day to setEndOfDay of the last day, in
 * milliseconds.
 */
package app.util3;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

public class DateUtils2Test {

    /**
     * clear() zeroes the time fields so the result is midnight, and month is taken as 1-based,
     * with 1 subtracted for Calendar.
     */
    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, dayOfMonth);
        return cal;
    }

    private static long[] range(Calendar start, Calendar lastDay) {
        // The last day is cloned so that setEndOfDay does not change the caller's Calendar.
        Calendar end = (Calendar) lastDay.clone();
        DateUtils2.setEndOfDay(end);
        return new long[]{start.getTimeInMillis(), end.getTimeInMillis()};
    }

    @Test
    public void cyclesStartingOnDay31SkipShortMonths() {
        // February 2024 has no 31st, so the cycle around Feb 10 runs from Jan 31 to Feb 29 (2024
        // is a leap year).
        Date feb10 = day(2024, 2, 10).getTime();
        assertArrayEquals(range(day(2024, 1, 31), day(2024, 2, 29)), DateUtils2.getCycleRange(feb10, 31));
        Date mar10 = day(2024, 3, 10).getTime();
        // For Mar 10 the cycle starts on Mar 1, the first day after February's cycle, and ends on
        // Mar 30, the day before Mar 31.
        assertArrayEquals(range(day(2024, 3, 1), day(2024, 3, 30)), DateUtils2.getCycleRange(mar10, 31));
        // the cycle before the one holding Mar 20 (day 15): Feb 15 to Mar 14
        assertArrayEquals(range(day(2024, 2, 15), day(2024, 3, 14)),
                DateUtils2.getPreviousCycleRange(day(2024, 3, 20).getTime(), 15));
    }
}
