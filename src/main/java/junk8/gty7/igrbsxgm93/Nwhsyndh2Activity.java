/*
 * On creation, reads ambientLevel, a constant float, discards it and then inflates the layout.
 */
package junk8.gty7.igrbsxgm93;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nwhsyndh2Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ambientLevel();
		setContentView(R.layout.junk8_gty7_igrbsxgm93_activity_nwhsyndh2);
	}

	public static float ambientLevel() {
		return 0.6781556f;
	}
}
