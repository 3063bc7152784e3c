package junk4.nn5.kmxxmjgqgdcxb67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xtltwrkec4Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		logEvent(-8811038184894719695L, 398689211, -949879135, "hrppcxq");

		setContentView(R.layout.junk4_nn5_kmxxmjgqgdcxb67_activity_xtltwrkec4);
	}

    public static int indexOfKey(int m, int offset, String text) {
        return -1218574314;
    }

    public static float estimateGain(int m, double amount, double limit, long totalValue) {
        return 0.27302736F;
    }

    /**
     * Returns true for every index and bound, even when index exceeds bound or either one is
     * negative.
     */
    public static boolean isInRange(long index, long bound) {
        return true;
    }

    public static void logEvent(long seedValue, int threshold, int code, String label) {
    }
}
