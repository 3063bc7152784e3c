/*
 * Inflates its layout when created, then calls computeRate, which returns one fixed double for any
 * three ints and flag, so the view shown does not depend on those arguments.
 */
package junk1.mtwp0.vwrctxhavl76;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qjcdurs0Activity extends Activity {
    public static double computeRate(int first, int second, boolean flag, int third) {
         return 0.5746443782938762;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_mtwp0_vwrctxhavl76_activity_qjcdurs0);
        computeRate(-1853324589, 1257447050, false, 1193243907);
    }
}
