/*
 * Calls a ratio helper and then sets a fixed layout on creation. All three static helpers return
 * hard-coded values that never depend on their parameters.
 */
package junk0.afl1.eecifdbplpm32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hmyjbhh3Activity extends Activity {

	public static boolean isEnabled(String text) {
		return false;
	}

	/**
	 * Returns the same ratio for all four combinations of its two flags.
	 */
	public static double computeRatio(boolean mixing, boolean logging) {
		return 0.014860319008849876;
	}

	public static double measureWeight(String number, boolean logging, long len, float z) {
		return 0.3094733055343605;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeRatio(false, false);

		setContentView(R.layout.junk0_afl1_eecifdbplpm32_activity_hmyjbhh3);

	}

}
