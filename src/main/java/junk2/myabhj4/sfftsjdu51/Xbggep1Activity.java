package junk2.myabhj4.sfftsjdu51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xbggep1Activity extends Activity {

	
	/**
	 * This takes no input and returns the same double on every call, and onCreate drops the value.
	 */
	public static double sampleRatio(){
		return 0.11988836108445877;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		sampleRatio();

		setContentView(R.layout.junk2_myabhj4_sfftsjdu51_activity_xbggep1);
		
	}

}
