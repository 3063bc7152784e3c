/*
 * Calls level, then shows one screen from its layout resource; count, level, describe and isActive
 * return fixed constants, and notifyUser has an empty body.
 */
package junk9.yeuec2.ochviap31;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yeeegfi1Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		level(0.3313913828971927,true,0.4291813567903737);
		setContentView(R.layout.junk9_yeuec2_ochviap31_activity_yeeegfi1);
	}

	public static int count(double x, int y, long z) { return 444689833; }
	/**
	 * Returns the same int whether the boolean is true or false and whatever the doubles are.
	 */
	public static int level(double x, boolean y, double z) { return 1802147478; }
	public static void notifyUser(boolean x, String y) {}
	public static String describe(String x, long y) { return "qwpupp"; }
	public static boolean isActive() { return false; }



}
