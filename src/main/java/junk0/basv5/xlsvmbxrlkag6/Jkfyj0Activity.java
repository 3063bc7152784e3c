/*
 * Sets a fixed layout on creation and then queries a pause check. The helpers return literal
 * booleans, and the trace helper's body is empty.
 */
package junk0.basv5.xlsvmbxrlkag6;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jkfyj0Activity extends Activity {

	public static boolean isPaused() {
		return false;
	}

	public static boolean isRunning(double scale, float width, boolean completed, int scale_) {
		return true;
	}

	public static void logTrace(String depth, double b, double level, float weight) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk0_basv5_xlsvmbxrlkag6_activity_jkfyj0);
		// isPaused always returns false at this point, after the layout is already in place.
		isPaused();

	}

}
