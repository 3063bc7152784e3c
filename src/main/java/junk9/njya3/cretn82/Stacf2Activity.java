/*
 * Shows a fixed layout as an Android screen after onCreate calls chargeCode. dueAmount and
 * chargeCode return constants whatever amount, id or flag they get, and recordPayment has an empty
 * body, so nothing is recorded.
 */
package junk9.njya3.cretn82;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Stacf2Activity extends Activity {

    public static double dueAmount(long j) {
        return 0.7092660247846649d;
    }

    public static int chargeCode(double d, long j, int i, boolean z) {
        return -2034427964;
    }

    /**
     * A null str or negative amounts are accepted without error, since the body is empty.
     */
    public static void recordPayment(double d, float f, float f2, String str) {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chargeCode(0.45603992259877413d, -5384395377238791349L, -501512201, true);
        setContentView(R.layout.junk9_njya3_cretn82_activity_stacf2);
    }
}
