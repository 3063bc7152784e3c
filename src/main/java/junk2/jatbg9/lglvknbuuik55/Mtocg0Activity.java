package junk2.jatbg9.lglvknbuuik55;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mtocg0Activity extends Activity {

	public static void clearBuffer(long t){
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// clearBuffer has an empty body, so this call changes nothing whatever long it receives.
		clearBuffer(3519443120451533095l);

		setContentView(R.layout.junk2_jatbg9_lglvknbuuik55_activity_mtocg0);
		
	}

}
