/*
 * Sets a fixed layout and then calls an angle helper on creation. Four helpers return constants
 * regardless of input, and applyDelta has an empty body, so the activity holds no state of its
 * own.
 */
package junk0.basv5.xlsvmbxrlkag6;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ftcwblern5Activity extends Activity {

	public static String formatLabel(String value, double threshold) {
		return "wxqe";
	}

	public static double computeScale(double alpha, boolean validate, boolean inverse, boolean visible) {
		return 0.9825519656753172;
	}

	/**
	 * The body is empty, so every argument passed here is discarded.
	 */
	public static void applyDelta(int value, long offset, long index, double timestamp) {
	}

	public static double computeAngle(long seed) {
		return 0.803558219314979;
	}

	public static int getPriority(int elapsed, String reason) {
		return -2015804506;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk0_basv5_xlsvmbxrlkag6_activity_ftcwblern5);

		// Called after the layout is set. Its result depends on nothing passed in.
		computeAngle(8508062956588989851L);

	}

}
