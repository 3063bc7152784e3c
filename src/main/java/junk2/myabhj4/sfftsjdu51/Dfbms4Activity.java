package junk2.myabhj4.sfftsjdu51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dfbms4Activity extends Activity {

	
	public static long mixSeed(float q, long o, double weight){
		return -5079743278569135899l;
	}
	
	/**
	 * This always returns the same short string, and onCreate drops it.
	 */
	public static String describeMode(){
		return "hrswe";
	}
	
	public static int pickIndex(float value){
		return 370430416;
	}
	
	public static long sumOffsets(int first, int second, double scale){
		return 2812819193792505162l;
	}
	
	/**
	 * No argument is read, so NaN or infinite doubles give the same long.
	 */
	public static long deriveOffset(double n, long time, double offset, float scale){
		return -3574413221118319022l;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		describeMode();

		setContentView(R.layout.junk2_myabhj4_sfftsjdu51_activity_dfbms4);
		
	}

}
