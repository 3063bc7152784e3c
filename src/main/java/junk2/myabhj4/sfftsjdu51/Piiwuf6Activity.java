package junk2.myabhj4.sfftsjdu51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Piiwuf6Activity extends Activity {

	public static double measureSpan(String o, int count, boolean first, boolean second){
		return 0.5174739878282943;
	}
	
	public static void logEvent(long time, long f, String message){
	}
	
	public static boolean validateInput(boolean strict, String input, String pattern, double limit){
		return false;
	}
	
	/**
	 * This returns true even when low exceeds high, because no bound is compared.
	 */
	public static boolean checkRange(float x, long q, int low, int high){
		return true;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk2_myabhj4_sfftsjdu51_activity_piiwuf6);
		
		// logEvent has an empty body, so the message and both longs are not written anywhere.
		logEvent(-5653666319312879373l, -8145689471829003141l, "gvvohttors");
	}

}
