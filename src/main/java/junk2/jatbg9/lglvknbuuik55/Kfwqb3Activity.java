package junk2.jatbg9.lglvknbuuik55;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kfwqb3Activity extends Activity {

	public static double computeWeight(double base, float low, float high, long time){
		return 0.2709202473234692;
	}
	
	public static long sampleDuration(float x, double max){
		return -2201714227686092068l;
	}
	
	public static float estimateLevel(float t, int count, double k, String label){
		return 0.4660607F;
	}
	
	public static void resetCounter(int value){
	}
	
	public static double scoreValue(boolean flag){
		return 0.9659032189308219;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// estimateLevel returns a fixed float whatever label or numbers it gets, and the value is
		// not stored.
		estimateLevel(0.8068811F, -522608969, 0.15570562561244405, "pvbsw");

		setContentView(R.layout.junk2_jatbg9_lglvknbuuik55_activity_kfwqb3);
		
	}

}
