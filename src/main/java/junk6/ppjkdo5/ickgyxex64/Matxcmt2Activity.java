/*
 * Shows one layout on creation. The helpers return constant factor, mask and angle values, and
 * flushBuffer does nothing because there is no buffer field.
 */
package junk6.ppjkdo5.ickgyxex64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Matxcmt2Activity extends Activity {

    public static double computeFactor(int index) {
        return 0.19716958798533712;
    }

    public static long computeMask() {
        return -3265426874699852615L;
    }

    public static double computeAngle() {
        return 0.758262676158596;
    }

    public static void flushBuffer(float factor, double amount, int index) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_ppjkdo5_ickgyxex64_activity_matxcmt2);
        // The mask is fetched after setContentView and discarded, so it does not affect the
        // layout.
        computeMask();
    }
}
