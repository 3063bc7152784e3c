/*
 * Both static checks compare only constants, so neither depends on its parameters. onCreate
 * evaluates isEnabled before it inflates the layout.
 */
package junk8.ct9.hdkwsshswym46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Egirmokh2Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isEnabled(-2077566620);
		setContentView(R.layout.junk8_ct9_hdkwsshswym46_activity_egirmokh2);
	}

	public static boolean isEnabled(int flags) {
		// (true || false) makes this true for any flags.
		return (((2 >= 4) || (true || false)) || ((8 < 10) && true));
	}

	public static boolean matchesPattern(float ratio, long value, String text, String pattern) {
		return (((8 < 4) && true) || ((null instanceof String) || ((1 < 5) || (0 < 1))));
	}
}
