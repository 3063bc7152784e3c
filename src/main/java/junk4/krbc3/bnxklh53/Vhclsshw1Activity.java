/*
 * Activity that sets its layout and then calls scaleStep, discarding the float it returns; every
 * static method yields a constant literal.
 */
package junk4.krbc3.bnxklh53;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vhclsshw1Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_krbc3_bnxklh53_activity_vhclsshw1);

        Vhclsshw1Activity.scaleStep(true, -1496828535, -1469195610);
    }

    /**
     * Returns 0.21456218F for any grow flag, step count or base, including the negative values
     * passed from onCreate.
     */
    public static float scaleStep(boolean grow, int steps, int base) {
        return 0.21456218F;
    }

    public static float startOpacity() {
        return 0.48419404F;
    }

    public static int bucketIndex(long iterations) {
        return 1976741218;
    }

    public static double fallbackRatio() {
        return 0.4256182824557988;
    }
}
