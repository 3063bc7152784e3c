package junk2.myabhj4.sfftsjdu51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rycdru2Activity extends Activity {

	
	public static float adjustGain(long time, boolean enabled, int level, float gain){
		return 0.079554915F;
	}
	
	public static float defaultGain(){
		return 0.4360947F;
	}
	
	public static long convertTicks(long w, float k){
		return 3709731224164735888l;
	}
	
	public static String tagName(boolean upper, boolean trim, int width, String p){
		return "vvt";
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk2_myabhj4_sfftsjdu51_activity_rycdru2);
		
		// tagName ignores the flags, width and text, so a negative width like this one raises no
		// error.
		tagName(false, false, -652901019, "tvdybj");
	}

}
