/*
 * Activity that sets its layout and then calls a static weight computation with a constant
 * interval, ignoring the result.
 */
package junk6.gs3.plyjijjljcbkt12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lgphgv3Activity extends Activity {
	public static boolean checkRecord(int layers, long size, String query, int delta){
		return true;
	}
	public static boolean isPositive(double threshold){
		return false;
	}
	/**
	 * Does not read interval; every call yields the same double.
	 */
	public static double computeWeightValue(long interval){
		return 0.9247538516860535;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.junk6_gs3_plyjijjljcbkt12_activity_lgphgv3);
		computeWeightValue(311925476920042214L);
	}
}
