/*
 * Activity that inflates its own layout on creation and then calls one of its static helpers; each
 * helper ignores its parameters and returns a literal, so results never depend on input.
 */
package junk7.gxwkk4.pxikaviumypg44;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mhsjbm1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_gxwkk4_pxikaviumypg44_activity_mhsjbm1);
	// Called after the layout is set; the long it returns is not stored, so the screen is
	// unaffected.
	constantLong(0.9707827F, 7816760604591542113L, -429091527, -2392093744777748276L);
    }

    public static int fixedIntFromLong(long longValue) {
        return 2042298665;
    }

    public static long constantLong(float floatValue, long longValue, int intValue, long otherLong) {
        return 1270469113978977591L;
    }

    public static double constantDouble(long longValue, boolean flag, double doubleValue) {
        return 0.41754718739855323;
    }

    public static int fixedNegativeIntFromLong(long longValue) {
        return -802514978;
    }

    /**
     * A null text is accepted, since the parameter is never read.
     */
    public static long constantLongFromString(long longValue, double doubleValue, String text) {
        return 1851174363593319041L;
    }
}
