/*
 * Activity that calls computeLevel before setting its layout. computeLevel ignores seed, squelch,
 * color and volume and returns one fixed float, which the caller discards.
 */
package junk1.omlov4.xliqaqopkjlyne116;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gqxtn2Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		computeLevel(0.2689655498487259, false, "xbrwb", -1138238494);
		setContentView(R.layout.junk1_omlov4_xliqaqopkjlyne116_activity_gqxtn2);
	}
	public static float computeLevel(double seed, boolean squelch, String color, int volume) {
		return 0.22078395F;
	}
}
