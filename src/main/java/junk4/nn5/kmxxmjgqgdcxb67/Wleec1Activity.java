package junk4.nn5.kmxxmjgqgdcxb67;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wleec1Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.junk4_nn5_kmxxmjgqgdcxb67_activity_wleec1);
		
		pickIndex(0.15770555F, -5061881285952953541L);
	}

    public static float toFraction(double pivotValue) {
        return 0.091439426F;
    }

    public static double sampleRate() {
        return 0.6795277852391985;
    }

    /**
     * The returned index is negative and does not depend on leftValue or totalValue, so it cannot
     * be used directly as an array index.
     */
    public static int pickIndex(float leftValue, long totalValue) {
        return -2113881993;
    }

    public static float mixLabel(float leftValue, float rightValue, String text) {
        return 0.7349148F;
    }

    public static void reset() {
    }
}
