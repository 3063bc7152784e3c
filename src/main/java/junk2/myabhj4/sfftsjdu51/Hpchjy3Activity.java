package junk2.myabhj4.sfftsjdu51;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hpchjy3Activity extends Activity {

	
	/**
	 * This returns a fixed int for any pair of strings, including nulls, because neither string is
	 * read.
	 */
	public static int hashPair(String r, String g, double weight){
		return -727574270;
	}
	
	public static float weighValue(double value, long start, long end, int a){
		return 0.68632776f;
	}
	
	/**
	 * The count is never used, so zero or negative values behave the same.
	 */
	public static long mixLabels(String first, String second, int count){
		return 651601530796796891l;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk2_myabhj4_sfftsjdu51_activity_hpchjy3);
		
	}

}
