/*
 * Shows one screen, inflating its layout first and then calling computeGain. Every static method
 * returns a constant or does nothing, and none touches a view, so the call after setContentView
 * leaves the displayed layout as it was inflated.
 */
package junk4.ug0.mwuthvlu88;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ttvidrtnh1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_ug0_mwuthvlu88_activity_ttvidrtnh1);
         computeGain(false, 0.5303015116162841); 
    }

    public static long getTimeout() {
    	return 3234452946218770982L;
    }

    public static boolean checkHeader(float multiplier, long timeFrom, String nonConstantVal) {
    	return false;
    }

    /**
     * The body is empty, so no state is reset whatever the four arguments are.
     */
    public static void resetState(boolean isPositive, float nonConstantMode, long padding, int count) {
    	
    }

    public static double computeGain(boolean shouldScale, double nonConstantVal) {
    	return 0.7613182379438078;
    }

    public static String formatLabel(float count, String count2, float timeFrom) {
    	return "lwjgbnpib";
    }


}
