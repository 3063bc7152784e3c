/*
 * Calls a rate helper and then sets the activity's fixed layout. The helper's result is the same
 * whatever note is passed.
 */
package junk0.afl1.eecifdbplpm32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qidocyfnl2Activity extends Activity {

	public static double computeRate(String note) {
		return 0.19677714734222573;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		computeRate("pdfaepdf");

		setContentView(R.layout.junk0_afl1_eecifdbplpm32_activity_qidocyfnl2);

	}

}
