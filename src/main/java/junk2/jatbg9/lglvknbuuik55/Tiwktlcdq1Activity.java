package junk2.jatbg9.lglvknbuuik55;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tiwktlcdq1Activity extends Activity {

	
	public static double calculateRate(int first, int second, long time, double ratio){
		return 0.32546879361933934;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk2_jatbg9_lglvknbuuik55_activity_tiwktlcdq1);
		
		// calculateRate does no arithmetic and returns the same double for every input, so these
		// large arguments cannot overflow.
		calculateRate(2117366877, 1530471327, -1519856341525417991l, 0.8557398407862189);
	}

}
