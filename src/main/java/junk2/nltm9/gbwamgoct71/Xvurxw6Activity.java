package junk2.nltm9.gbwamgoct71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xvurxw6Activity extends Activity {

	public static float deriveRatio(float t){
		return 0.58616453F;
	}
	
	public static long createToken(float seed){
		return 5110276696907843239l;
	}
	
	public static void applyDelay(long delay, float factor){
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// applyDelay has an empty body, so the negative delay is neither applied nor checked, and
		// onCreate is not slowed.
		applyDelay(-1088945773056970413l, 0.14263427F);

		setContentView(R.layout.junk2_nltm9_gbwamgoct71_activity_xvurxw6);
		
	}

}
