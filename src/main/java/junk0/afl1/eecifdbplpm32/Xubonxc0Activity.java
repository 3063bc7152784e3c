/*
 * Calls a notice helper and then sets one fixed layout on creation. The value-returning helpers
 * each give back a constant, and the notice helper's body is empty.
 */
package junk0.afl1.eecifdbplpm32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xubonxc0Activity extends Activity {

	public static float computeMix(float timeout, float speed, double elapsed) {
		return 0.614458F;
	}

	/**
	 * The body is empty, so a call with any status, base or data changes nothing.
	 */
	public static void showNotice(float status, long base, String data) {
	}

	public static double computeWeight(String config, float source) {
		return 0.09120143196960373;
	}

	public static int getSeed(long ts, int offset) {
		return 786455283;
	}

	public static double getLimit(long flag) {
		return 0.1483026146345574;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before setContentView and leaves the activity's state as it was.
		showNotice(0.58534217F, 1209164889749526989L, "topyfps");

		setContentView(R.layout.junk0_afl1_eecifdbplpm32_activity_xubonxc0);

	}

}
