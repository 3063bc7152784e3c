/*
 * On creation, passes a timestamp, a name and a ratio to trackEvent, whose body is empty, and then
 * inflates the layout, so the call changes nothing.
 */
package junk8.avqa6.tvoxxvvgtpm122;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wkskmdex0Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		trackEvent(-4607942864527139301L, "wrxbm", 0.73309195f);
		setContentView(R.layout.junk8_avqa6_tvoxxvvgtpm122_activity_wkskmdex0);
	}

	public static void trackEvent(long timestamp, String name, float ratio) {
	}
}
