/*
 * Activity that calls isEnabledFlag, ignores its result, then sets its layout. Each helper returns
 * a constant: isEnabledFlag is always true, and computeMixValue gives the same value for all three
 * flags.
 */
package junk1.omlov4.xliqaqopkjlyne116;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uqwdeyvls4Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		isEnabledFlag();
		setContentView(R.layout.junk1_omlov4_xliqaqopkjlyne116_activity_uqwdeyvls4);
	}
	public static int computeBatchSize() {
		return 1746976350;
	}
	public static boolean isEnabledFlag() {
		return true;
	}
	public static double computeMixValue(boolean rate, boolean flavor, boolean income) {
		return 0.8425597049848725;
	}
}
