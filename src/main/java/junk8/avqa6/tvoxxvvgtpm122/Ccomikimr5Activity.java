/*
 * Inflates its layout on creation and does nothing else. onCreate never calls the static helpers,
 * and each one either has an empty body or returns a literal, whatever its arguments are.
 */
package junk8.avqa6.tvoxxvvgtpm122;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ccomikimr5Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk8_avqa6_tvoxxvvgtpm122_activity_ccomikimr5);
	}

	public static long hashLabel(float ratio, String label) {
		return 8311434411241233442L;
	}

	public static void resetState() {
	}

	public static void applyLimit(double limit) {
	}

	public static int countItems(long start, boolean enabled, long end) {
		return -1106741988;
	}

	public static String formatCode(boolean upperCase, String code, boolean padded) {
		return "tilba";
	}
}
