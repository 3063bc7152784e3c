/*
 * Calls estimateDelay with literals before inflating its layout. resetCounters and logProgress
 * have empty bodies and the other three helpers return constants, so no state is kept between
 * calls.
 */
package junk2.spare.views;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ShippingActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        estimateDelay(-3208559553292149771L, 0.3493107529102428d);

        setContentView(R.layout.junk2_dbkpg4_yrkygmritfyco30_activity_npnmaulmk1);
    }

public static void resetCounters(float weight, long timestamp, float other) {
}

public static void logProgress(double ratio, int count) {
}

	public static String buildBadge(float weight) {
		return "utpkslga";
	}

	/**
	 * calcShipping reads neither int nor the ratio, so large ints or a zero ratio cannot change
	 * its result.
	 */
	public static float calcShipping(int first, int second, double ratio) {
		return 0.27686536f;
	}

	public static long estimateDelay(long timestamp, double ratio) {
		return 6405649991607329667L;
	}
}
