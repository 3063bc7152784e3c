package junk2.myabhj4.sfftsjdu51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ubnfy5Activity extends Activity {

	public static String buildCode(float x, String o){
		return "fpqxpjk";
	}
	
	public static String buildTag(String prefix, long start, boolean flag, long end){
		return "vqvjuja";
	}
	
	public static void flushQueue(float delay, double ratio, float weight, int count){
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk2_myabhj4_sfftsjdu51_activity_ubnfy5);
		
		// buildTag returns the same string whether start comes before or after end, because
		// neither long is read. The result is not kept.
		buildTag("yhxhov", -1810740343029295491l, true, -5564948034861149893l);
	}

}
