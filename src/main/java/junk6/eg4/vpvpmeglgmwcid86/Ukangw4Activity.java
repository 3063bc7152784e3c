/*
 * Activity that sets its layout and then calls a static state update with constant bounds, scale
 * and flags.
 */
package junk6.eg4.vpvpmeglgmwcid86;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ukangw4Activity extends Activity {
	/**
	 * Returns false for any value and ceiling.
	 */
	public static boolean isInRange(float value, float ceiling){
		return false;
	}
	public static boolean isEnabled(boolean active){
		return true;
	}
	public static long computeBalance(long count, String role, float ratio){
		return -3677505973963882123L;
	}
	public static int getLimit(double base){
		return -2130592504;
	}
	/**
	 * Has an empty body, so the call in onCreate stores nothing and leaves no state behind.
	 */
	public static void updateState(double lower, boolean active, double scale, String flags){
		
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.junk6_eg4_vpvpmeglgmwcid86_activity_ukangw4);
		updateState(0.027022904976007123, true, 0.28667219455825965, "ggo");
	}
}
