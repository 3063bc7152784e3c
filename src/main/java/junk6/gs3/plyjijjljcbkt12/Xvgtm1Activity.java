/*
 * Activity that calls a static blend computation with three constant flags before setting its
 * layout.
 */
package junk6.gs3.plyjijjljcbkt12;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xvgtm1Activity extends Activity {
	/**
	 * The three flags are not read, so every combination returns the same double.
	 */
	public static double computeBlend(boolean active, boolean debug, boolean valid){
		return 0.5807992327594681;
	}
	/**
	 * Empty body; scale has no effect.
	 */
	public static void applyDamping(double scale){
		
	}
	public static long getDuration(boolean ready){
		return 6744773547629080873L;
	}
	public static double getFraction(boolean ready){
		return 0.7305524741593681;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeBlend(false, false, true);
	    setContentView(R.layout.junk6_gs3_plyjijjljcbkt12_activity_xvgtm1);
	}
}
