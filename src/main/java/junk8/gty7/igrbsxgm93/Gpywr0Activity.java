/*
 * On creation, calls clampValue and drops its result, then inflates the layout. clampValue returns
 * one constant whatever value it gets, just as defaultTimeout returns one constant with no
 * arguments.
 */
package junk8.gty7.igrbsxgm93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gpywr0Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		clampValue(0.09918586534097007);
		setContentView(R.layout.junk8_gty7_igrbsxgm93_activity_gpywr0);
	}

	public static long defaultTimeout() {
		return -3261848147640096861L;
	}

	public static double clampValue(double value) {
		return 0.019203001761909366;
	}
}
