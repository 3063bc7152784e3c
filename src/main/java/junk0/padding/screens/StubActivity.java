/*
 * Displays a fixed layout: the base setup runs, notifyUpdate is called, then the content view is
 * set. None of the helpers read their arguments.
 */
package junk0.padding.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class StubActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notifyUpdate(0.8017162045496736, 414478504742656920L, 1971547008, 0.33920556f);
        setContentView(R.layout.junk0_sqo6_eytbtqykdnc83_activity_bqpemwtg1);
    }

    /**
     * Returns false for any combination of inputs.
     */
    public static boolean checkCondition(double CheckCondition, long CheckCondition2, String CheckCondition3, float CheckCondition4) {
        return false;
    }

    /**
     * The body is empty, so the call in onCreate has no effect.
     */
    public static void notifyUpdate(double NotifyUpdate, long NotifyUpdate2, int NotifyUpdate3, float NotifyUpdate4) {
    }

    /**
     * Returns a fixed double; the two spans are not averaged.
     */
    public static double averageSpan(int AverageSpan, int AverageSpan2) {
        return 0.09869803456000259;
    }
}
