package junk2.nltm9.gbwamgoct71;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vrvclkmju5Activity extends Activity {

	
	public static boolean isMatch(float first, String pattern, float second){
		return false;
	}
	
	public static float parseRate(String text){
		return 0.17798775F;
	}
	
	public static long makeSeed(float bias, String a, String b){
		return -149510907561172161l;
	}
	
	/**
	 * This returns the same negative int whatever current is, so it does not step from its input.
	 */
	public static int nextIndex(int current){
		return -1059976920;
	}
	
	public static float toFraction(long value){
		return 0.80530924F;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// toFraction returns a fixed float for this negative long, and the value is not kept.
		toFraction(-1034376731392444653l);

		setContentView(R.layout.junk2_nltm9_gbwamgoct71_activity_vrvclkmju5);
		
	}

}
