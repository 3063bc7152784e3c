/*
 * Activity that calls applySettings, then inflates its layout. applySettings has an empty body, so
 * nothing is applied, and computeTierCode returns a constant for any rate and min.
 */
package junk1.pxa3.julojqkgghkntk42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qlxphgbgk1Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		applySettings(true, -6557867231522350797L, -7142328197266157786L, 0.05268793199023536);
		setContentView(R.layout.junk1_pxa3_julojqkgghkntk42_activity_qlxphgbgk1);
	}
	public static void applySettings(boolean window, long mass, long rate, double freq) {
	}
	public static int computeTierCode(float rate, float min) {
		return 1051853527;
	}
}
