package junk2.nltm9.gbwamgoct71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Epiejwcww2Activity extends Activity {

	public static void warmUp(){
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk2_nltm9_gbwamgoct71_activity_epiejwcww2);
		
		// warmUp has an empty body, so calling it after setContentView changes nothing.
		warmUp();
	}

}
