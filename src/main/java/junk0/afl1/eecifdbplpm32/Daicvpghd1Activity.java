/*
 * Sets one fixed layout when the activity is created. Each static helper here ignores its
 * arguments and returns the same literal on every call, so no state is shared.
 */
package junk0.afl1.eecifdbplpm32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Daicvpghd1Activity extends Activity {

	public static boolean isValid(String text) {
		return true;
	}

	public static int computeStatus() {
		return -63382600;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before setContentView, so no views exist yet when it is called.
		computeStatus();

		setContentView(R.layout.junk0_afl1_eecifdbplpm32_activity_daicvpghd1);

	}

	public static boolean isReady(long status2) {
		return true;
	}

	public static int resolveCode(long timestamp, String number, String flag) {
		return 502777198;
	}

}
