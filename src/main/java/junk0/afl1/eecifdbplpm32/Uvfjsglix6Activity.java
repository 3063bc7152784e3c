/*
 * Sets the activity's layout and then calls an offset helper. Both helpers return fixed values
 * regardless of their parameters.
 */
package junk0.afl1.eecifdbplpm32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uvfjsglix6Activity extends Activity {

	public static int computeOffset(int count, String config, double output) {
		return -1099347568;
	}

	public static float getScale(long ts, boolean source) {
		return 0.9339285F;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk0_afl1_eecifdbplpm32_activity_uvfjsglix6);

		// Runs after setContentView. The order is harmless because the helper reads and writes no
		// state.
		computeOffset(-610988391, "cnfyc", 0.4853549511414019);

	}

}
