/*
 * Inflates its layout on creation and calls nothing else. isReady always returns false, and
 * toneLevel and modeCode each return one literal for any arguments.
 */
package junk8.gty7.igrbsxgm93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vqtfhbiqs4Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.junk8_gty7_igrbsxgm93_activity_vqtfhbiqs4);
	}

	public static boolean isReady() {
		return false;
	}

	public static float toneLevel(boolean muted, int volume) {
		return 0.44208103f;
	}

	public static int modeCode(boolean enabled, boolean strict) {
		return -2106566752;
	}
}
