package junk6.gamma.pages;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class GammaPage0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        acceptsValues(0.74247617F, 2077087608, 1001687055, "lsuydldnf");
        setContentView(R.layout.junk6_diee8_qashbtgcl27_activity_irfefeuo0);
    }


    public static long fixedLong(float factor) {
        return 2263108804194879588L;
    }
	
	/**
	 * Always true, so the values passed from onCreate make no difference.
	 */
	public static boolean acceptsValues(float factor, int first, int second, String text) {
		return true;
	}

    public static int fixedInt(long amount, double value, float first, float second) {
        return 1297856113;
    }

    public static long combinedLong(float factor, int count, long amount) {
        return 1240397172527377449L;
    }


    /**
     * Always false for any value, text or count, including a null text.
     */
    public static boolean rejectsValues(double value, String text, int count) {
        return false;
    }
}
