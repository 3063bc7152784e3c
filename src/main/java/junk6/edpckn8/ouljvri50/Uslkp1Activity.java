/*
 * Activity that calls a static key builder with constant count, tag and extra values before
 * inflating its layout.
 */
package junk6.edpckn8.ouljvri50;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uslkp1Activity extends Activity {
	/**
	 * Returns the same long for any delta, rate or factor.
	 */
	public static long computeDelay(long delta, double rate, float factor){
		return 6933039725886970384L;
	}
	/**
	 * Returns one fixed double; count, tag and extra are not read.
	 */
	public static double buildKey(int count, String tag, long extra){
		return 0.8466599579856295;
	}
	public static int getCount(){
		return 1814645552;
	}
	public static String formatLabel(String text, double threshold){
		return "olkbyatfn";
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		buildKey(1405293335, "acfvrkws", -5329830588911744342L);
	    setContentView(R.layout.junk6_edpckn8_ouljvri50_activity_uslkp1);
	}
}
