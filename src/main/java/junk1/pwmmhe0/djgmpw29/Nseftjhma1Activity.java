/*
 * Activity that calls formatLabel, then inflates its layout. formatLabel returns the same short
 * literal for any term, null included.
 */
package junk1.pwmmhe0.djgmpw29;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nseftjhma1Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		formatLabel("rskxf");
		setContentView(R.layout.junk1_pwmmhe0_djgmpw29_activity_nseftjhma1);
	}
	public static String formatLabel(String term) {
		return "nvn";
	}
}
