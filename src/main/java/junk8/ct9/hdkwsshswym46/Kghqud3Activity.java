/*
 * On creation, calls offsetFor and discards the int it returns, then inflates the layout.
 * offsetFor and weightOf each return a single literal whatever their arguments.
 */
package junk8.ct9.hdkwsshswym46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Kghqud3Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		offsetFor(-1522733980);
		setContentView(R.layout.junk8_ct9_hdkwsshswym46_activity_kghqud3);
	}

	public static int offsetFor(int index) {
		return -870801479;
	}

	public static float weightOf(boolean enabled, String name, int count, boolean normalized) {
		return 0.44817215f;
	}
}
