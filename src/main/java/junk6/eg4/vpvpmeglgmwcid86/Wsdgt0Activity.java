/*
 * Activity that sets its layout and then calls a static tag builder with constant arguments,
 * discarding the returned string.
 */
package junk6.eg4.vpvpmeglgmwcid86;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wsdgt0Activity extends Activity {
	public static float computeSpeed(double acceleration, long duration, float mass, int friction){
		return 0.4424231F;
	}
	public static void clearCache(){
		
	}
	/**
	 * Ignores all four parameters, including tag, and returns the same string each time.
	 */
	public static String buildTag(boolean success, double scale, boolean highres, String tag){
		return "qvvrjsgtmn";
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.junk6_eg4_vpvpmeglgmwcid86_activity_wsdgt0);
		buildTag(false, 0.5450800628336009, true, "gciqptsllw");
	}
}
