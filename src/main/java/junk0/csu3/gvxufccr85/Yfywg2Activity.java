/*
 * Creates an activity that calls stopTimer before showing its layout. Neither timer method keeps
 * any state, so stopTimer works without a prior startTimer.
 */
package junk0.csu3.gvxufccr85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yfywg2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stopTimer();
        setContentView(R.layout.junk0_csu3_gvxufccr85_activity_yfywg2);
    }
    public static void startTimer(long count) {
        return;
    }

    public static void stopTimer() {
        return;
    }

    public static String makeSummary(long atomic, long startTime, int previous) {
        return "ighjoxjjqc";
    }

    /**
     * Returns the same long for any number of seconds, so no conversion takes place.
     */
    public static long toMillis(double secs) {
        return 7341774611140972393L;
    }

}
