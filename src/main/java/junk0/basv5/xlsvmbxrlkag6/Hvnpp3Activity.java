/*
 * Builds a title string through a helper that ignores all four arguments and returns a constant,
 * then sets one fixed layout on creation.
 */
package junk0.basv5.xlsvmbxrlkag6;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hvnpp3Activity extends Activity {

	public static String buildTitle(boolean b, double elapsed, int value, float duration) {
		return "cduiuhhh";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		buildTitle(false, 0.4583759466878192, -1148674195, 0.38754028F);

		setContentView(R.layout.junk0_basv5_xlsvmbxrlkag6_activity_hvnpp3);

	}

}
