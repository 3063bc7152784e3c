/*
 * Shows one screen from a layout resource. Before inflating it, onCreate calls computeRatio. Every
 * static helper here returns a fixed literal, reads none of its arguments and shares no state.
 */
package junk4.nn5.kmxxmjgqgdcxb67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Esovsyxi5Activity extends Activity {
    /**
     * 创建Activity时被调用.
     */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The ratio is not kept and the call has no side effects, so moving it after
		// setContentView changes nothing.
		computeRatio();
		
		setContentView(R.layout.junk4_nn5_kmxxmjgqgdcxb67_activity_esovsyxi5);
	}

    public static float computeRatio() {
        return 0.60492754F;
    }

    public static long computeSeed(int inputValue, boolean enabled, int previousValue) {
        return -6215090941263291157L;
    }

    public static long hashLabel(String inputText, int fallbackValue) {
        return -9167082731158072615L;
    }

    public static long currentStamp() {
        return -2625008675538561060L;
    }

    public static float measureWeight(long baseValue, int remainingValue, String inputText, boolean fallbackValue) {
        return 0.8898767F;
    }
}
