/*
 * Activity that calls a static record saver with a constant key, value and priority before setting
 * its layout.
 */
package junk6.gs3.plyjijjljcbkt12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Etwcmangi0Activity extends Activity {
	/**
	 * Empty body: nothing is written anywhere, so the key, value and priority passed from onCreate
	 * are not kept.
	 */
	public static void saveRecord(String key, double value, int priority){
		
	}
	public static boolean isValid(String mode){
		return false;
	}
	public static double computeAverage(float high, double value, String tag, String mode){
		return 0.768731784537956;
	}
	public static String buildSummary(double value, long mask){
		return "rcgiukvgw";
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		saveRecord("kqdr", 0.22966707607949266, -893113139);
	    setContentView(R.layout.junk6_gs3_plyjijjljcbkt12_activity_etwcmangi0);
	}
}
