/*
 * Inflates one layout after calling computeAlarmTime with literal arguments and discarding the
 * long it returns. Each of the four static methods ignores its parameters and returns a fixed
 * literal.
 */
package junk6.shsbo9.uvcttnriylrjf61;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fnlcafcua4Activity extends Activity {

	public static int getRoosterAge(float begin){
		return -1141377939;
	}

	/**
	 * Returns the same long for any entry, second and interval, and nothing is derived from them.
	 */
	public static long estimateCrowDelay(float entry, long second, double interval){
		return 4702944256424695310L;
	}
	public static String labelAlarmMode(double lit, int energy){
		return "fmrnh";
	}
	public static long computeAlarmTime(String height, float rule, boolean entering, float speed){
		return 3309790307380072192L;
	}

	@Override
	    public void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	// Runs before setContentView, but its result is unused, so moving it after would not change
	// the screen.
	computeAlarmTime("plbvk",(float) 0.15160906,true,(float) 0.29582232);
	        setContentView(R.layout.junk6_shsbo9_uvcttnriylrjf61_activity_fnlcafcua4);
	      
	    }
}
