package junk2.nltm9.gbwamgoct71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Olmqkh3Activity extends Activity {

	public static String makeKey(float weight, boolean prefix){
		return "dwsjdppwrm";
	}
	
	public static long pickStamp(boolean latest, float bias, String source){
		return 7336674861463966650l;
	}
	
	public static double readScale(String name, long base){
		return 0.3808254752944389;
	}
	
	public static void pushLevel(int cap, double level, float rate){
	}
	
	/**
	 * Every input gives true, so strict mode changes nothing.
	 */
	public static boolean checkLimit(long value, int count, double limit, boolean strict){
		return true;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// readScale returns the same double for any name and base, so the negative base here needs
		// no handling.
		readScale("btu", -8406264347883480813l);

		setContentView(R.layout.junk2_nltm9_gbwamgoct71_activity_olmqkh3);
		
	}

}
