package junk2.nltm9.gbwamgoct71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Psduktjk7Activity extends Activity {

	public static double computeShare(double h, String p, long total, float part){
		return 0.5324648109726379;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// computeShare returns a fixed double, so the total and part given here are never
		// combined, and the result is dropped.
		computeShare(0.08996440203707667, "jebally", 2080490223293826366l, 0.41285676F);

		setContentView(R.layout.junk2_nltm9_gbwamgoct71_activity_psduktjk7);
		
	}

}
