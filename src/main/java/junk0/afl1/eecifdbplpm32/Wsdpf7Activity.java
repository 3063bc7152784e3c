/*
 * Calls a blend helper and then sets a fixed layout on creation. Each of the five static helpers
 * returns one literal, ignoring every argument.
 */
package junk0.afl1.eecifdbplpm32;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wsdpf7Activity extends Activity {

	public static float getAlpha(float weight, boolean enabled) {
		return 0.7230932F;
	}

	public static boolean isVisible(float len, long base, double ratio) {
		return true;
	}

	/**
	 * Returns the same string literal for any combination of the four arguments.
	 */
	public static String getLabel(int delta, int retry, boolean highPriority, long seed) {
		return "yrawoloe";
	}

	public static float computeBlend(int count, float b, float retry, float timestamp) {
		return 0.5852418F;
	}

	public static double getDelay(long tag, float z) {
		return 0.3009482598357591;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// computeBlend yields the same float for these inputs as for any others.
		computeBlend(-615299580, 0.9666133F, 0.68625873F, 0.8301695F);

		setContentView(R.layout.junk0_afl1_eecifdbplpm32_activity_wsdpf7);

	}

}
