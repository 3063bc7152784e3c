/*
 * On creation, calls acceptsRange and discards the result before inflating the layout. The static
 * helpers keep no state and either return constants or do nothing.
 */
package junk8.ct9.hdkwsshswym46;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Lxlodu4Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		acceptsRange("rqhswprme", -1044421075, 2720398333964735922L, 8819423671329520130L);
		setContentView(R.layout.junk8_ct9_hdkwsshswym46_activity_lxlodu4);
	}

	public static void logDuration(long duration) {
	}

	public static boolean acceptsRange(String name, int count, long start, long end) {
		// 8 >= 8 holds, so any name, count and range are accepted.
		return ((8 >= 8) || (true && true));
	}

	public static boolean rejectsInput(String input, long value) {
		// null instanceof String is false, so this always returns false.
		return ((null instanceof String) && true);
	}

	public static float fractionOf(float ratio, boolean enabled, String name, int count) {
		return 0.56705713f;
	}

	public static long hashOf(String text) {
		return 5800363543584005425L;
	}
}
