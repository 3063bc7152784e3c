/*
 * Passes literal values to an event helper whose body is empty, then sets one fixed layout when
 * the activity is created.
 */
package junk0.basv5.xlsvmbxrlkag6;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jofbth1Activity extends Activity {

	public static void trackEvent(double elapsed, int score, String tag) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		trackEvent(0.43322165786273226, -1815932539, "xlcjqyo");

		setContentView(R.layout.junk0_basv5_xlsvmbxrlkag6_activity_jofbth1);

	}

}
