/*
 * Shows one screen, calling estimateWeight before inflating the layout in onCreate. Every static
 * method returns a constant or, for logEvent, does nothing; none reads its parameters, so null
 * strings and extreme longs are accepted without effect.
 */
package junk4.qlvr7.ohqbjbtvpxrcgl84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hfkjxil7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // The large negative longs are passed straight through; because estimateWeight never
         // reads them, no arithmetic on them can overflow.
         estimateWeight(0.9149923105522854, -6216500567574464177L, -4238814150827336703L); 
        setContentView(R.layout.junk4_qlvr7_ohqbjbtvpxrcgl84_activity_hfkjxil7);
    }

    public static float estimateWeight(double newVal, long padding, long step) {
    	return 0.48911572F;
    }

    public static void logEvent(String count, float verifySource) {
    	
    }

    public static double computeDelay(long timeFrom) {
    	return 0.06541059710134312;
    }

    public static String buildLabel(boolean ignoredVal, boolean isPositive) {
    	return "jokobdelr";
    }

    public static int resolveCode(int ignoredVal, boolean verifySource) {
    	return 335302898;
    }


}
