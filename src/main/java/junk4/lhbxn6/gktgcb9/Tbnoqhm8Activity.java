/*
 * Activity that sets its layout and then calls snapRatio, ignoring the result; every static method
 * returns a constant literal.
 */
package junk4.lhbxn6.gktgcb9;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tbnoqhm8Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk4_lhbxn6_gktgcb9_activity_tbnoqhm8);

        Tbnoqhm8Activity.snapRatio(true);
    }
    public static double snapRatio(boolean alpha) {
        return 0.3630517359754445;
    }

    /**
     * Returns one negative long for any region, weight and urgent flag; region is never
     * dereferenced, so null is accepted.
     */
    public static long lookupDelay(String region, float weight, boolean urgent) {
        return -2337827956118926079L;
    }

    public static float marginSize() {
        return 0.11432171F;
    }

    public static boolean isLocked() {
        return true;
    }
}
