/*
 * Shows one fixed layout after the base setup, with a call to isReady in between whose result is
 * dropped. Each helper returns a constant.
 */
package junk0.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class SpareActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isReady(0.9997171075889091);
        setContentView(R.layout.junk0_sqo6_eytbtqykdnc83_activity_enjimqtc4);
    }

    public static float pickFactor(boolean PickFactor, boolean PickFactor2) {
        return 0.100753665f;
    }

    public static long accumulateTicks(boolean AccumulateTicks, int AccumulateTicks2, long AccumulateTicks3, int AccumulateTicks4) {
        return -3904571482014891192L;
    }

    /**
     * Returns false for any input, so no value makes it report ready.
     */
    public static boolean isReady(double IsReady) {
        return false;
    }

    /**
     * The string is not inspected; the count is one fixed value for any input.
     */
    public static int countMatches(boolean CountMatches, long CountMatches2, String CountMatches3) {
        return 1355317442;
    }
}
