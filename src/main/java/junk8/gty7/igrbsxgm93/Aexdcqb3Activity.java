/*
 * On creation, calls tagFor and discards the string before inflating the layout. Each of the five
 * static helpers returns a single literal and gives the same answer for any input.
 */
package junk8.gty7.igrbsxgm93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Aexdcqb3Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tagFor("dvahf", 0.6468112f, "rtrjjw");
		setContentView(R.layout.junk8_gty7_igrbsxgm93_activity_aexdcqb3);
	}

	public static long tierFor(int level) {
		return 822054814237689121L;
	}

	public static int stepCount(int count, boolean enabled, long value) {
		return -1084156849;
	}

	/**
	 * ratioOf never divides, so a zero denominator causes no error.
	 */
	public static float ratioOf(long numerator, long denominator) {
		return 0.4159431f;
	}

	public static String tagFor(String name, float ratio, String suffix) {
		return "ksh";
	}

	public static long sequenceId(double factor, float ratio, String name) {
		return -91934174784976697L;
	}
}
