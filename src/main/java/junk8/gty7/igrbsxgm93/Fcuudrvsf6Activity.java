/*
 * Here the layout is inflated first, and sampleRate is called after it, with its float discarded.
 * sampleRate, windowSize, gainFor and baseLevel each return a fixed literal, and none of them
 * reads or writes shared state.
 */
package junk8.gty7.igrbsxgm93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fcuudrvsf6Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk8_gty7_igrbsxgm93_activity_fcuudrvsf6);
		sampleRate(1588063409, false, -1417973882181778678L);
	}

	public static float sampleRate(int count, boolean enabled, long interval) {
		return 0.33451766f;
	}

	public static long windowSize(float ratio, String name, int count, long value) {
		return 5878463616478782033L;
	}

	public static double gainFor(long value, String name, float ratio) {
		return 0.9142441862208066;
	}

	public static float baseLevel() {
		return 0.20038158f;
	}
}
