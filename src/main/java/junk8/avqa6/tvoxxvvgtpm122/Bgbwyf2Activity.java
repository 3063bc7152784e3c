/*
 * On creation, calls logEvent, whose body is empty, and then inflates the layout. The static
 * helpers share no state and return constants.
 */
package junk8.avqa6.tvoxxvvgtpm122;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bgbwyf2Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logEvent("gwts", 0.4680254665225827, "edve");
		setContentView(R.layout.junk8_avqa6_tvoxxvvgtpm122_activity_bgbwyf2);
	}

	public static void logEvent(String name, double value, String extra) {
	}

	public static boolean isValidEntry(String name, long value, double factor, String extra) {
		// Every term on the left is false, but the final (false || true) makes the whole
		// expression true for any input.
		return (((false && (7 >= 0)) || ((false || false) || false)) || (false || true));
	}

	public static long generateKey() {
		return -213695714792675216L;
	}
}
