/*
 * Activity that calls computeBucketId before setContentView and discards the result. All four
 * static methods return literals that do not depend on their parameters, so callers get the same
 * values in any call order.
 */
package junk1.omlov4.xliqaqopkjlyne116;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kortevoj3Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		computeBucketId(false, 0.44055845815004313);
		setContentView(R.layout.junk1_omlov4_xliqaqopkjlyne116_activity_kortevoj3);
	}
	public static int computeSlotIndex(boolean seed) {
		return 1479070916;
	}
	public static double computeAmount(double total, int radius, float mix) {
		return 0.7244795859100926;
	}
	public static int computeBucketId(boolean energy, double duration) {
		return 1383013085;
	}
	public static long computeChecksum(long total, int factor) {
		return -5035725843617073053L;
	}
}
