/*
 * Calls matches, then shows one screen from its layout resource; matches returns false for any
 * arguments, and measure returns a fixed double.
 */
package junk9.yeuec2.ochviap31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Junwome2Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		matches(false,0.1368835F,0.22252272941538753);
		setContentView(R.layout.junk9_yeuec2_ochviap31_activity_junwome2);
	}

	public static double measure() { return 0.4068227385013229; }
	public static boolean matches(boolean x, float y, double z) { return false; }



}
