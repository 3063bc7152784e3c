/*
 * Activity that calls computeThreshold, ignores the returned float, then inflates its layout. The
 * threshold is the same whatever energy and decay are passed.
 */
package junk1.pxa3.julojqkgghkntk42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Syejlkv2Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		computeThreshold(0.9188996F, -1581900101);
		setContentView(R.layout.junk1_pxa3_julojqkgghkntk42_activity_syejlkv2);
	}
	public static float computeThreshold(float energy, int decay) {
		return 0.7635467F;
	}
}
