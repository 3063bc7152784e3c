/*
 * Shows one screen by inflating its layout resource, then calls validate, which returns false for
 * any arguments; checkFlag returns true, and reset and configure have empty bodies.
 */
package junk9.yeuec2.ochviap31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ftypp0Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk9_yeuec2_ochviap31_activity_ftypp0);
		// Runs after setContentView, so the view hierarchy already exists, though validate reads
		// no views or state.
		validate(0.8613743322205959, "rio");
	}

	public static boolean checkFlag(double x, String y, String z) { return true; }
	public static void reset() {}
	public static void configure(double x, double y, long z) {}
	public static boolean validate(double x, String y) { return false; }



}
