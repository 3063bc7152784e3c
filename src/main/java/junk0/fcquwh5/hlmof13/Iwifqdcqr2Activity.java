/*
 * Inflates one fixed layout when created; the static helpers ignore their arguments, return
 * constants and share no state.
 */
package junk0.fcquwh5.hlmof13;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iwifqdcqr2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is discarded, and computeRatio ignores its flag, so the call order here does
        // not matter.
        computeRatio(false);
        setContentView(R.layout.junk0_fcquwh5_hlmof13_activity_iwifqdcqr2);
    }

    public static double computeRatio(boolean z) {
        return 0.9611776010154833;
    }

    public static void applyParams(float f, long l, int i, double d) {
    }

    public static float measureScale(float f, boolean z, boolean z1, long l) {
        return 0.081353664F;
    }
}
