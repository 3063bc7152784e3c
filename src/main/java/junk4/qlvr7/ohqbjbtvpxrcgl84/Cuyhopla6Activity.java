/*
 * Shows one screen whose layout is inflated in onCreate after a call to applyScale. Every static
 * method here returns a fixed value or does nothing, reading no arguments and sharing no state, so
 * calling them in any order gives the same results.
 */
package junk4.qlvr7.ohqbjbtvpxrcgl84;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cuyhopla6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // applyScale has an empty body, so running it before setContentView has no effect on the
         // layout.
         applyScale(0.5762024F, true); 
        setContentView(R.layout.junk4_qlvr7_ohqbjbtvpxrcgl84_activity_cuyhopla6);
    }

    public static String describeState(boolean strictMode, String nonConstantName) {
    	return "wvwtqtsrec";
    }

    public static int getRetryCount() {
    	return -1110855488;
    }

    public static void applyScale(float nonConstantName, boolean strictMode) {
    	
    }

    public static boolean isValidEntry(String nonConstantName, long timeFrom, boolean invertSign, int multiplier) {
    	return false;
    }

    public static double computeRatio(long ignoredVal, boolean estimateOnly) {
    	return 0.17682224755624065;
    }


}
