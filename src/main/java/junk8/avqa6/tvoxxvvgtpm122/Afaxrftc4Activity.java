/*
 * Shows one screen. onCreate inflates this activity's layout and then calls checkThreshold,
 * dropping its result. The four static helpers keep no state, and each returns a fixed literal, so
 * their arguments never change what they produce.
 */
package junk8.avqa6.tvoxxvvgtpm122;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Afaxrftc4Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk8_avqa6_tvoxxvvgtpm122_activity_afaxrftc4);
		checkThreshold(1560803076, -413222669, 0.9428736f, 5768386013682627165L);
	}

	public static long readTimestamp(int count, long value, boolean enabled) {
		return 5288480052478437827L;
	}

	public static boolean checkThreshold(int lower, int upper, float ratio, long value) {
		return false;
	}

	public static long computeDelay(boolean enabled) {
		return -1260397395956392168L;
	}

	public static float scaleRatio(double factor) {
		return 0.46632373f;
	}
}
