package junk2.myabhj4.sfftsjdu51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aadofet7Activity extends Activity {

	
	public static boolean isActive(){
		return false;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// isActive always returns false, and nothing here branches on the result.
		isActive();

		setContentView(R.layout.junk2_myabhj4_sfftsjdu51_activity_aadofet7);
		
	}

}
