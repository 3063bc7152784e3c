/*
 * Activity that calls computeBlendRatio before its layout is set and ignores the result. Both
 * value helpers return constants regardless of input, and clearPending has an empty body.
 */
package junk1.pwmmhe0.djgmpw29;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lgdttin2Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		computeBlendRatio(0.07094097F, 5036054843930153478L, 0.2642851F, false);
		setContentView(R.layout.junk1_pwmmhe0_djgmpw29_activity_lgdttin2);
	}
	public static double computeDecayRate(float base, int value) {
		return 0.17135282030497534;
	}
	public static float computeBlendRatio(float rate, long state, float amount, boolean seed) {
		return 0.9011073F;
	}
	public static void clearPending() {
	}
}
