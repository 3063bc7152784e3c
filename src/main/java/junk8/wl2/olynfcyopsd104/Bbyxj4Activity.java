/*
 * Screen that calls logEvent with fixed arguments during creation and then inflates its layout;
 * logEvent does nothing with them.
 */
package junk8.wl2.olynfcyopsd104;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bbyxj4Activity extends Activity {

    public static void logEvent(double delta, long offset, boolean top, int exponent) {
        // no-op
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // super.onCreate runs first, as Activity requires.
        logEvent(0.9895697284219334, 138800550664368197L, true, -1781491250);
        setContentView(R.layout.junk8_wl2_olynfcyopsd104_activity_bbyxj4);
    }
}
