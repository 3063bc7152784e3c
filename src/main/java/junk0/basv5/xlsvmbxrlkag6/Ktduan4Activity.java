/*
 * Fetches a batch size and then sets one fixed layout on creation. Each helper returns a literal
 * and ignores whatever it receives.
 */
package junk0.basv5.xlsvmbxrlkag6;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ktduan4Activity extends Activity {

	public static double computeLoad(boolean source, long index, boolean highPriority) {
		return 0.45882050758105397;
	}

	public static String getCaption(boolean b) {
		return "mldrqriw";
	}

	public static boolean isSafe(String error) {
		return false;
	}

	/**
	 * Returns a negative constant, so the result is below zero on every call.
	 */
	public static int getBatchSize() {
		return -701224756;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getBatchSize();

		setContentView(R.layout.junk0_basv5_xlsvmbxrlkag6_activity_ktduan4);

	}

}
