/*
 * Calls a factor helper and then sets one fixed layout on creation. The value helpers return
 * literals, and adjustBounds has an empty body.
 */
package junk0.basv5.xlsvmbxrlkag6;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wtgpsism2Activity extends Activity {

	public static float measureSpan(String flag) {
		return 0.4395432F;
	}

	/**
	 * The body is empty, so any z and delay leave nothing changed.
	 */
	public static void adjustBounds(float z, float delay) {
	}

	public static double computeFactor() {
		return 0.08110199082724123;
	}

	public static long getOffsetMs(long value, float ratio, double index) {
		return 1179177182828288939L;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeFactor();

		setContentView(R.layout.junk0_basv5_xlsvmbxrlkag6_activity_wtgpsism2);

	}

}
