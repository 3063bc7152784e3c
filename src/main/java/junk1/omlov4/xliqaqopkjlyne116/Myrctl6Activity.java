/*
 * Activity that calls computeMaskValue, then inflates its layout. The three static helpers share
 * no state and each returns one literal, so repeated or reordered calls give identical results.
 */
package junk1.omlov4.xliqaqopkjlyne116;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Myrctl6Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		computeMaskValue(0.41291820452684014);
		setContentView(R.layout.junk1_omlov4_xliqaqopkjlyne116_activity_myrctl6);
	}
	public static float computeGainFactor(int rate, float temperature, long mu, String source) {
		return 0.70532596F;
	}
	public static long computeBaseTicks() {
		return 2675326868933150394L;
	}
	public static long computeMaskValue(double gamma) {
		return -8407075298741543033L;
	}
}
