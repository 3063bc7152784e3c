/*
 * Calls weigh, then shows one screen from its layout resource; scale, isReady, weigh and ratio
 * each ignore their arguments and return a fixed constant.
 */
package junk9.yeuec2.ochviap31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Iunkqfo5Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, which is harmless because weigh touches no views or fields.
		weigh("ynupj",true);
		setContentView(R.layout.junk9_yeuec2_ochviap31_activity_iunkqfo5);
	}

	public static float scale(float x) { return 0.34558892F; }
	public static boolean isReady() { return true; }
	public static double weigh(String x, boolean y) { return 0.3456870547284051; }
	public static double ratio() { return 0.10543349950415593; }



}
