/*
 * Activity that calls isAcceptable, then inflates its layout and keeps no state. isAcceptable
 * returns true for every temperature, NaN included.
 */
package junk1.pwmmhe0.djgmpw29;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ogcohqul0Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		isAcceptable(0.68682057F);
		setContentView(R.layout.junk1_pwmmhe0_djgmpw29_activity_ogcohqul0);
	}
	public static boolean isAcceptable(float temperature) {
		return true;
	}
}
