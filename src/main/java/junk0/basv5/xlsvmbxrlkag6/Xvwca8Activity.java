/*
 * Calls a duration helper and then sets one fixed layout on creation. Each of the three helpers
 * returns a literal regardless of its arguments.
 */
package junk0.basv5.xlsvmbxrlkag6;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xvwca8Activity extends Activity {

	/**
	 * Returns the same negative long whether the flag is true or false.
	 */
	public static long getDuration(boolean elapsed) {
		return -7277492717731803692L;
	}

	public static float computeAlpha(float y, int min, float base, boolean flag) {
		return 0.56858027F;
	}

	public static String getTag(int mask) {
		return "dqoqe";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getDuration(false);

		setContentView(R.layout.junk0_basv5_xlsvmbxrlkag6_activity_xvwca8);

	}

}
