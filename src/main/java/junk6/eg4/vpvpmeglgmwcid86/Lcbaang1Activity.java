/*
 * Activity that sets its layout and then calls a static delay method with constant start and end
 * values.
 */
package junk6.eg4.vpvpmeglgmwcid86;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lcbaang1Activity extends Activity {
	/**
	 * Empty body: no waiting happens, so onCreate returns straight after the call regardless of
	 * start and end.
	 */
	public static void applyDelay(long start, long end){
		
	}
	public static long getOffset(double base, boolean check){
		return 7952746661128841474L;
	}
	public static int getIndex(double table, long value){
		return -1295840930;
	}
	public static double computeRate(float scale, long shift, int window){
		return 0.32612821006034465;
	}
	public static String buildName(boolean valid){
		return "wcebdyg";
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.junk6_eg4_vpvpmeglgmwcid86_activity_lcbaang1);
		applyDelay(7123280179989199703L, -5152466889899275780L);
	}
}
