/*
 * On creation, calls labelCode and discards its string before inflating the layout. recordSample
 * does nothing, and every other helper returns one literal. Because bucketSize and decayFactor
 * never divide, zero inputs cause no error.
 */
package junk8.gty7.igrbsxgm93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Prwycef1Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		labelCode(1487461078);
		setContentView(R.layout.junk8_gty7_igrbsxgm93_activity_prwycef1);
	}

	public static String labelCode(int code) {
		return "pqngpqiq";
	}

	public static void recordSample(double value, float weight) {
	}

	public static long bucketSize(int count, int capacity) {
		return -300746508517036721L;
	}

	public static double maxRatio() {
		return 0.46103828121036805;
	}

	public static double decayFactor(long elapsed) {
		return 0.8793912516815751;
	}
}
