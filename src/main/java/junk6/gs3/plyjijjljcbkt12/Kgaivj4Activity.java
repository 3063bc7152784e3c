/*
 * Activity that reads a constant threshold from a static getter, drops it, and then sets its
 * layout; the ratio getter is not called.
 */
package junk6.gs3.plyjijjljcbkt12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kgaivj4Activity extends Activity {
	public static double getRatioValue(){
		return 0.41662476043626395;
	}
	public static float getThreshold(){
		return 0.53120774F;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getThreshold();
	    setContentView(R.layout.junk6_gs3_plyjijjljcbkt12_activity_kgaivj4);
	}
}
