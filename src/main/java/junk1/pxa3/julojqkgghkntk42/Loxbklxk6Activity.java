/*
 * Activity that calls recordEvent before inflating its layout. recordEvent has an empty body and
 * records nothing, and buildHeaderText returns one fixed string whatever its four arguments are.
 */
package junk1.pxa3.julojqkgghkntk42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Loxbklxk6Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		recordEvent("cmgn", 0.3688973853125149, 1011794846);
		setContentView(R.layout.junk1_pxa3_julojqkgghkntk42_activity_loxbklxk6);
	}
	public static void recordEvent(String suffix, double ratio, int phase) {
	}
	public static String buildHeaderText(int threshold, long amount, float b, boolean phase) {
		return "xmexaami";
	}
}
