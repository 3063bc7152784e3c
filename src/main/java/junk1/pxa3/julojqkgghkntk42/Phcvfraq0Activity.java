/*
 * Activity that calls computeTimeoutValue with literal arguments, discards the returned long, then
 * inflates its layout. The method ignores salt, budget and delay entirely.
 */
package junk1.pxa3.julojqkgghkntk42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Phcvfraq0Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		computeTimeoutValue(7108700008243167342L, 1448578598, 5303172977890371134L);
		setContentView(R.layout.junk1_pxa3_julojqkgghkntk42_activity_phcvfraq0);
	}
	public static long computeTimeoutValue(long salt, int budget, long delay) {
		return 9171481271615351766L;
	}
}
