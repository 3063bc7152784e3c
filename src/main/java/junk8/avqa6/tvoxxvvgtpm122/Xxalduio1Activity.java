/*
 * On creation, calls titleFor and discards the returned string, then inflates the layout.
 * titleFor, summarize and scoreText each return a fixed literal regardless of their arguments.
 */
package junk8.avqa6.tvoxxvvgtpm122;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xxalduio1Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleFor(0.27187055f);
		setContentView(R.layout.junk8_avqa6_tvoxxvvgtpm122_activity_xxalduio1);
	}

	public static String titleFor(float ratio) {
		return "jrbfqxoup";
	}

	public static String summarize(long value, double factor, String text, float ratio) {
		return "jaqkkatb";
	}

	public static double scoreText(String text) {
		return 0.8980753381278339;
	}
}
