/*
 * Activity that calls computeScore with two true flags, drops the result, then sets its layout.
 * computeScore returns the same float for all four flag combinations.
 */
package junk1.pxa3.julojqkgghkntk42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tpkccrckx5Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		computeScore(true, true);
		setContentView(R.layout.junk1_pxa3_julojqkgghkntk42_activity_tpkccrckx5);
	}
	public static float computeScore(boolean active, boolean alpha) {
		return 0.012600124F;
	}
}
