/*
 * Displays one layout on creation. The numeric helpers each return a fixed value regardless of
 * arguments, and logEvent has an empty body, so the event logged in onCreate produces no output or
 * stored state.
 */
package junk6.nkhfw5.sbqqdjmnsqtfg99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qaehcanh3Activity extends Activity {

    public static long computeSeed(float factor) {
        return -5718277590002632648L;
    }

    public static int computeCount(float factor, int index, String name, int other) {
        return 1051788256;
    }

    public static int computeLevel(String name, boolean enabled, boolean other) {
        return 795577726;
    }

    /**
     * start and end are never compared, so the delay is the same constant for any range, even when
     * end precedes start.
     */
    public static double computeDelay(int index, long start, long end) {
        return 0.2430202170877438;
    }

    public static void logEvent(long value, int index, double amount, String name) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent(-4112049477078772096L, 239105605, 0.9981176497077098, "wcchwe");
        setContentView(R.layout.junk6_nkhfw5_sbqqdjmnsqtfg99_activity_qaehcanh3);
    }
}
