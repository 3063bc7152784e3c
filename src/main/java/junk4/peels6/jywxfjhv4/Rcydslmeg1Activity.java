package junk4.peels6.jywxfjhv4;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rcydslmeg1Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		scaleSample(644540432339962387L, 0.221898114818191, 8843328823348375361L, false);

		setContentView(R.layout.junk4_peels6_jywxfjhv4_activity_rcydslmeg1);
	}

    public static float weighValue(double amount, long totalValue, boolean strictValue) {
        return 0.77390724F;
    }

    public static double scaleSample(long labelValue, double ratioValue, long seedValue, boolean strictValue) {
        return 0.32936161429172384;
    }

    public static long keyToId(float keyValue, String label) {
        return 8167015513140942984L;
    }

    /**
     * The result does not come from the two inputs: averageOf(0F, 0F) still returns the same
     * constant.
     */
    public static float averageOf(float leftValue, float rightValue) {
        return 0.66071904F;
    }
}
