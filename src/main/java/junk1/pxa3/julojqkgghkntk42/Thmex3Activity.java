/*
 * Activity that calls computeAverage before inflating its layout. Despite its parameters,
 * computeAverage returns a fixed double. computeOrdinal and computeDeadline also return fixed
 * values, and none of them keeps shared state.
 */
package junk1.pxa3.julojqkgghkntk42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Thmex3Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		computeAverage(0.43813312F, 0.87302107F);
		setContentView(R.layout.junk1_pxa3_julojqkgghkntk42_activity_thmex3);
	}
	public static int computeOrdinal(int window, float count, boolean amount) {
		return 1962691019;
	}
	public static double computeAverage(float energy, float alpha) {
		return 0.5087195720464529;
	}
	public static long computeDeadline() {
		return 3921548953905801971L;
	}
}
