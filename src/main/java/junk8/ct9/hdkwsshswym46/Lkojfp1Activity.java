/*
 * On creation, calls priorityOf, which returns the same int for any name and weight, discards that
 * value and inflates the layout.
 */
package junk8.ct9.hdkwsshswym46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lkojfp1Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		priorityOf("asmqh", 0.14042145f);
		setContentView(R.layout.junk8_ct9_hdkwsshswym46_activity_lkojfp1);
	}

	public static int priorityOf(String name, float weight) {
		return -720019697;
	}
}
