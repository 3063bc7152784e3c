/*
 * Activity that inflates its layout, then calls computeTimestampKey and drops the result. Each
 * static method returns one fixed literal whatever its arguments are.
 */
package junk1.omlov4.xliqaqopkjlyne116;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cchhleph1Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.junk1_omlov4_xliqaqopkjlyne116_activity_cchhleph1);
		// The returned long is discarded, so this call changes nothing on the screen just
		// inflated.
		computeTimestampKey();
	}
	public static int computeFlagCode(boolean isDark) {
		return -1814982699;
	}
	public static long computeTimestampKey() {
		return -4302099764017080467L;
	}
	public static float scaleFactor() {
		return 0.6196669F;
	}
	public static String buildLabel(float seed, float total) {
		return "pctctft";
	}
	public static int computeSeedValue(long batch, float offset, double phase, int lane) {
		return 1191825852;
	}
}
