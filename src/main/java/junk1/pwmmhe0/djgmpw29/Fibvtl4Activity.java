/*
 * Activity that inflates its layout first and only then calls computeSampleCount, discarding its
 * value. The helpers return fixed integers, except prepareBuffers, which has an empty body.
 */
package junk1.pwmmhe0.djgmpw29;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fibvtl4Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.junk1_pwmmhe0_djgmpw29_activity_fibvtl4);
		computeSampleCount(-6815740673960241660L, 0.642510592034578, 0.7281021065403734);
	}
	public static int computeSampleCount(long maxRadius, double offset, double gain) {
		return 912296011;
	}
	public static void prepareBuffers() {
	}
	public static int computeQueueDepth(boolean quota, long limit, float energy, long flavor) {
		return 1478626364;
	}
}
