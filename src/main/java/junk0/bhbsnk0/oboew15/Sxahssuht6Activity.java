/*
 * Creates an activity that calls formatLabel once before showing its layout and drops the label it
 * returns. The two void helpers have no effect when called.
 */
package junk0.bhbsnk0.oboew15;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Sxahssuht6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatLabel(0.6040983788683777, 1889664877, false);
        setContentView(R.layout.junk0_bhbsnk0_oboew15_activity_sxahssuht6);
    }
    public static void applyTint(boolean highlighted, float base) {
        return;
    }

    /**
     * The result does not vary with signal, window size or state.
     */
    public static String formatLabel(double signal, int windowSize, boolean currentState) {
        return "atiq";
    }

    public static void updateWeight(long currentTick, boolean cond, float value) {
        return;
    }

}
