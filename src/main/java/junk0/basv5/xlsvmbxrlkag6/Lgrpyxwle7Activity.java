/*
 * Requests a hint and then sets a fixed layout on creation. Each of the five helpers returns a
 * constant, independent of its parameters.
 */
package junk0.basv5.xlsvmbxrlkag6;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lgrpyxwle7Activity extends Activity {

	public static double computeEta(long len, boolean enabled, int priority, String message) {
		return 0.7947808829972202;
	}

	public static float getOpacity() {
		return 0.33775312F;
	}

	public static String getHint(float path) {
		return "dnpqf";
	}

	/**
	 * Returns false for any hash and y.
	 */
	public static boolean isOpen(int hash, double y) {
		return false;
	}

	/**
	 * Returns false for any index and depth, just as isOpen does for its inputs.
	 */
	public static boolean isLocked(long index, double depth) {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getHint(0.24916536F);

		setContentView(R.layout.junk0_basv5_xlsvmbxrlkag6_activity_lgrpyxwle7);

	}

}
