/*
 * Activity whose onCreate calls computeWeight before inflating its layout. That method ignores its
 * three arguments and returns a fixed float, and the caller discards it.
 */
package junk1.omlov4.xliqaqopkjlyne116;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fnrpjtbnc8Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		computeWeight(1180889891, "mfvpp", 2292218008795445434L);
		setContentView(R.layout.junk1_omlov4_xliqaqopkjlyne116_activity_fnrpjtbnc8);
	}
	public static float computeWeight(int rate, String prefix, long factor) {
		return 0.2604301F;
	}
}
