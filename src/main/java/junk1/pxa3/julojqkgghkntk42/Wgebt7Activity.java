/*
 * Activity that calls buildSummary and discards its string before inflating its layout. The five
 * static helpers share no state, and each returns a literal that does not depend on its arguments.
 */
package junk1.pxa3.julojqkgghkntk42;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wgebt7Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		buildSummary(0.692447551437932, 7835844468715631626L, true);
		setContentView(R.layout.junk1_pxa3_julojqkgghkntk42_activity_wgebt7);
	}
	public static String buildSummary(double delay, long b, boolean beta) {
		return "awcxg";
	}
	public static double computeDrift() {
		return 0.8194704305339809;
	}
	public static double computeWeightedSum(String seed, long duration, double total, boolean mixed) {
		return 0.06603373685562719;
	}
	public static int computeRankValue(boolean quota, String salt, double range, double sum) {
		return -200428715;
	}
	/**
	 * Returns false for every input, including a null timestamp, so a check on it never passes.
	 */
	public static boolean isAllowed(float focus, int buffer, long duration, String timestamp) {
		return false;
	}
}
