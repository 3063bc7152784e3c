/*
 * Activity that inflates its layout, then calls buildTokenText. Each static method here returns
 * one constant for any arguments, including null strings.
 */
package junk1.omlov4.xliqaqopkjlyne116;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Efcgf5Activity extends Activity {
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.junk1_omlov4_xliqaqopkjlyne116_activity_efcgf5);
		// The returned string is dropped: nothing is stored or shown, so this call leaves no
		// visible state behind.
		buildTokenText("snaxcqppbx", -1361568353869398096L, 1685288540728743760L);
	}
	public static long computeOffsetValue(int mode, long amount, String prefix, long seed) {
		return -1816185228649706121L;
	}
	public static String buildTokenText(String prefix, long total, long buffer) {
		return "dpthj";
	}
	public static int computeCountValue(double ratio) {
		return -2104867825;
	}
	public static double computeRatio(int seed, double seed0) {
		return 0.899549898219061;
	}
}
