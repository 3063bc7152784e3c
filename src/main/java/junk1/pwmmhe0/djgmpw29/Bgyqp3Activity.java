/*
 * Activity that calls isValidRange with literal arguments before inflating its layout, and drops
 * the result. The static helpers hold no state, and each returns a fixed literal whatever values
 * it is given.
 */
package junk1.pwmmhe0.djgmpw29;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bgyqp3Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		isValidRange(-720509213, 0.26775731150704496, 0.9362877108399773, -4809853359425637623L);
		setContentView(R.layout.junk1_pwmmhe0_djgmpw29_activity_bgyqp3);
	}
	public static long computeSpanValue() {
		return -3037377539043742715L;
	}
	public static long computeShiftValue(double range, int fee, boolean active) {
		return -5876548256342860231L;
	}
	public static long computeBlendValue(double volume, boolean path, long seed) {
		return 14704348979958816L;
	}
	/**
	 * Returns false for every combination of arguments, so any test on its result always sees
	 * false.
	 */
	public static boolean isValidRange(int scale, double priority, double ratio, long key) {
		return false;
	}
	public static int computeIndexKey(long budget, String suffix) {
		return -251139583;
	}
}
