/*
 * On creation, calls estimateValue and drops the double it returns, then inflates the layout. The
 * helpers are static and keep no state. Each produces the same literal on every call, so its
 * output never varies with its arguments.
 */
package junk8.avqa6.tvoxxvvgtpm122;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wjfxxioyo6Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		estimateValue(-274678378, -419259879633705144L, 0.33032583206509236);
		setContentView(R.layout.junk8_avqa6_tvoxxvvgtpm122_activity_wjfxxioyo6);
	}

	public static void notifyUser(int userId, boolean silent, String message) {
	}

	public static double measureRatio(boolean enabled, float ratio, long value, double factor) {
		return 0.4569542233693724;
	}

	public static float calcWeight(boolean enabled, int count, int total) {
		return 0.831801f;
	}

	public static String describeRange(double factor, float lower, float upper) {
		return "tinoovtfcp";
	}

	public static double estimateValue(int count, long value, double factor) {
		return 0.734714803696955;
	}
}
