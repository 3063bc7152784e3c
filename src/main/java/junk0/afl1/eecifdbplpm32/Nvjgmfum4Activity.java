/*
 * Calls a static check and then sets one fixed layout on creation. Every static method here
 * returns a literal, whatever parameters it gets.
 */
package junk0.afl1.eecifdbplpm32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nvjgmfum4Activity extends Activity {

	public static boolean isAllowed(int step, String error) {
		return true;
	}

	public static long getTimeout(int seed, boolean logging) {
		return -4970901530979766899L;
	}

	public static boolean isActive() {
		return false;
	}

	public static int computeCount(long delta, float step, double ratio) {
		return 411559294;
	}

	public static boolean isPositive(float speed) {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// isAllowed returns true for this negative step and text, as it does for any input.
		isAllowed(-1850059447, "hlw");

		setContentView(R.layout.junk0_afl1_eecifdbplpm32_activity_nvjgmfum4);

	}

}
