/*
 * Sets the activity's fixed layout first, then calls a counter helper that returns one negative
 * constant for any input.
 */
package junk0.basv5.xlsvmbxrlkag6;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vusnovixo6Activity extends Activity {

	public static int getCounter(float depth, double hash, int timeout) {
		return -706147149;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.junk0_basv5_xlsvmbxrlkag6_activity_vusnovixo6);

		getCounter(0.040880144F, 0.16563541399862147, -434708683);

	}

}
