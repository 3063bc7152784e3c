/*
 * Shows one screen. onCreate calls getWeight, which returns a fixed float whether or not
 * shouldScale is set, then inflates the layout; deriveToken likewise ignores its argument.
 */
package junk4.ug0.mwuthvlu88;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tprwgxo6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         getWeight(true); 
        setContentView(R.layout.junk4_ug0_mwuthvlu88_activity_tprwgxo6);
    }

    public static long deriveToken(long padding) {
    	return -7023612943668355056L;
    }

    public static float getWeight(boolean shouldScale) {
    	return 0.05165565F;
    }


}
