/*
 * On creation, calls checkStatus and discards its result, then inflates the layout. Each static
 * helper returns a literal or does nothing, whatever it is given.
 */
package junk8.avqa6.tvoxxvvgtpm122;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fpnlksgt3Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkStatus(0.6830129f, "vuy", 0.9982704900569638);
		setContentView(R.layout.junk8_avqa6_tvoxxvvgtpm122_activity_fpnlksgt3);
	}

	public static boolean validateInput(String input, long value, double factor) {
		return true;
	}

	public static void recordMetric(int count, boolean enabled, float ratio, long timestamp) {
	}

	public static String buildLabel(long value, String prefix) {
		return "goljqxv";
	}

	public static boolean checkStatus(float ratio, String status, double factor) {
		// 7 < 10 already holds, so this returns true for any ratio, status or factor.
		return ((7 < 10) || true);
	}
}
