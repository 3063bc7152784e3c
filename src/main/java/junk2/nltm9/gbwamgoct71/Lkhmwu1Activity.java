package junk2.nltm9.gbwamgoct71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lkhmwu1Activity extends Activity {

	/**
	 * This returns a fixed float whatever start, end, x and y are, because none of them is read.
	 */
	public static float calcFactor(long start , int x , int y , long end){
		return 0.7811051F;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk2_nltm9_gbwamgoct71_activity_lkhmwu1);
		
	}

}
