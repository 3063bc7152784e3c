/*
 * Activity that calls computeDelayValue, then inflates its layout. The helpers that return values
 * yield constants, and the two void helpers have empty bodies, so no call changes any state.
 */
package junk1.omlov4.xliqaqopkjlyne116;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hyqrgl7Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		computeDelayValue(3938820468764540464L, false);
		setContentView(R.layout.junk1_omlov4_xliqaqopkjlyne116_activity_hyqrgl7);
	}
	public static long computeDelayValue(long color, boolean total) {
		return -4441851788161999073L;
	}
	public static void applyHint(String amount, float tc) {
	}
	public static void resetCounter(int threshold) {
	}
	/**
	 * Returns true for any input, including null strings.
	 */
	public static boolean isReadyState(double otherwise, String index, String phase, String radius) {
		return true;
	}
}
