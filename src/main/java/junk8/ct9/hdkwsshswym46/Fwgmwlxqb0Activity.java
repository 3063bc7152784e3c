/*
 * On creation, calls pauseFor, whose body is empty, so no delay happens before the layout is
 * inflated. scaleFactor and labelFor return fixed literals for any arguments.
 */
package junk8.ct9.hdkwsshswym46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fwgmwlxqb0Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pauseFor(1235516901735256862L);
		setContentView(R.layout.junk8_ct9_hdkwsshswym46_activity_fwgmwlxqb0);
	}

	public static float scaleFactor(int level) {
		return 0.94383556f;
	}

	public static String labelFor(float ratio, double factor, long value, double offset) {
		return "pcjllbjtu";
	}

	public static void pauseFor(long duration) {
	}
}
