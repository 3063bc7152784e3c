/*
 * On creation, calls reviewLabel with both flags true and discards its string, then inflates the
 * layout. flushQueue and publishScore have empty bodies, so calling them changes nothing.
 */
package junk8.gty7.igrbsxgm93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wotbwmv5Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		reviewLabel(true, true);
		setContentView(R.layout.junk8_gty7_igrbsxgm93_activity_wotbwmv5);
	}

	public static void flushQueue() {
	}

	public static void publishScore(String name, double score) {
	}

	public static String reviewLabel(boolean approved, boolean visible) {
		return "kuiyjakif";
	}
}
