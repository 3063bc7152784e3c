/*
 * Shows one screen, calling getRate before inflating the layout. getRate and computeDeadline
 * return fixed numbers, and updateWindow has an empty body, so no method here changes any state or
 * depends on its inputs.
 */
package junk4.uqasb4.cwqvskpikjcbv2;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kdcec2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         getRate(); 
        setContentView(R.layout.junk4_uqasb4_cwqvskpikjcbv2_activity_kdcec2);
    }

    public static long computeDeadline(boolean invertSign, long window, int height) {
    	return -3716815143424080588L;
    }

    public static double getRate() {
    	return 0.8143350284953214;
    }

    public static void updateWindow(boolean isPositive, long opacity) {
    	
    }


}
