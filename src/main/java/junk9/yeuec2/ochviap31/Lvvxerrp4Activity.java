/*
 * Shows one screen from its layout resource, then calls estimate; label, blend and estimate each
 * ignore their arguments and return a fixed string or float.
 */
package junk9.yeuec2.ochviap31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lvvxerrp4Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk9_yeuec2_ochviap31_activity_lvvxerrp4);
		// Both long literals fit within the long range, and estimate never combines them, so no
		// overflow can arise.
		estimate(4080112274677981513L,-6285870519597352310L,"pbikjbr");
	}

	public static String label(boolean x) { return "ugynscifw"; }
	public static float blend(double x, float y, float z) { return 0.39336443F; }
	public static float estimate(long x, long y, String z) { return 0.27404743F; }



}
