/*
 * Activity that inflates one layout when it is created. Its static helpers share no state, and
 * each one returns a fixed value or does nothing, whatever arguments it gets.
 */
package junk2.jatbg9.lglvknbuuik55;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aebnrpr5Activity extends Activity {

	
	public static void reset(){
	}
	
	public static int readCount(float t, int n){
		return -162719681;
	}
	
	public static boolean isReady(long q, int j, String e, int flags){
		return false;
	}
	
	public static long fetchStamp(int f, String name, double r){
		return -61182360964658236l;
	}
	
	public static double measureRatio(float d, long n, long b){
		return 0.29587426221673574;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// This runs after super.onCreate so that the base Activity is set up before the view is
		// built.
		setContentView(R.layout.junk2_jatbg9_lglvknbuuik55_activity_aebnrpr5);

	}

}
