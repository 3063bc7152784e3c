package junk2.jatbg9.lglvknbuuik55;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fjkryci2Activity extends Activity {

	
	public static float scaleValue(double h, long start, long end, int count){
		return 0.93668336F;
	}
	
	public static boolean isEnabled(){
		return false;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// scaleValue returns the same float for any input, and the result is dropped, so this call
		// does not change what is shown.
		scaleValue(0.2318992487029371, -6164747780767793231l, 6789084144035649452l, 1555210085);

		setContentView(R.layout.junk2_jatbg9_lglvknbuuik55_activity_fjkryci2);
		
	}

}
