package junk2.nltm9.gbwamgoct71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dxrjeypmb0Activity extends Activity {

	public static boolean isSpecial(int flags, boolean check, float u, float g){
		return true;
	}
	
	public static float readLevel(){
		return 0.9195329F;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// readLevel returns a fixed float, and onCreate does not keep it.
		readLevel();

		setContentView(R.layout.junk2_nltm9_gbwamgoct71_activity_dxrjeypmb0);
		
	}

}
