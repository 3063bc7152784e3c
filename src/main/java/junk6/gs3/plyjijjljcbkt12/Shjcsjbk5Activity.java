/*
 * Activity that sets its layout and then calls a static stamp parser on a constant string.
 */
package junk6.gs3.plyjijjljcbkt12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Shjcsjbk5Activity extends Activity {
	public static long getBaseTime(){
		return -3652306965506294124L;
	}
	public static int getMaxItems(){
		return -2037109945;
	}
	/**
	 * No parsing takes place: source is never read, so any string, including null, gives the same
	 * long.
	 */
	public static long parseStamp(String source){
		return 3974110994877931310L;
	}
	public static float computeAmount(double threshold, double bias, int slots){
		return 0.055582583F;
	}
	public static String buildDescription(float rate, long duration, float margin, String status){
		return "jxmd";
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.junk6_gs3_plyjijjljcbkt12_activity_shjcsjbk5);
		parseStamp("psajqd");
	}
}
