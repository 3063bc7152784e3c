/*
 * Activity that calls a static count getter, discards the value, and then sets its layout.
 */
package junk6.gs3.plyjijjljcbkt12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nkouv2Activity extends Activity {
	public static int getCount2(){
		return 51975527;
	}
	/**
	 * Like computeMargin, reads none of its parameters and returns one fixed float.
	 */
	public static float computeRatioFactor(long ticks, int dimension, double density, boolean marked){
		return 0.004508257F;
	}
	public static double getBase(){
		return 0.8416564144285852;
	}
	public static float computeMargin(long limit, boolean success, boolean other, long interval){
		return 0.9157806F;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getCount2();
	    setContentView(R.layout.junk6_gs3_plyjijjljcbkt12_activity_nkouv2);
	}
}
