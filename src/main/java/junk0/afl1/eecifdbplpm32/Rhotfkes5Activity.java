/*
 * Sets a fixed layout on creation. Three helpers return literal booleans and the two void ones
 * have empty bodies, so nothing carries state between calls.
 */
package junk0.afl1.eecifdbplpm32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rhotfkes5Activity extends Activity {

	public static boolean isSupported(long elapsed, int count, float offset) {
		return true;
	}

	public static void applyFlag(boolean done) {
	}

	public static boolean isDone(boolean highPriority, long seed, int offset) {
		return false;
	}

	public static boolean isMatch(int seed, int count, boolean source, double tag) {
		return true;
	}

	public static void logMessage(boolean valid, String number) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// isSupported returns true for these arguments, as it does for any others.
		isSupported(-5946741270030295813L, -583013416, 0.8852656F);

		setContentView(R.layout.junk0_afl1_eecifdbplpm32_activity_rhotfkes5);

	}

}
