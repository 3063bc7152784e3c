/*
 * Activity that calls measureWidth with fixed arguments, drops the float it returns, then sets its
 * layout.
 */
package junk4.lhbxn6.gktgcb9;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Cvvdywqsg1Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cvvdywqsg1Activity.measureWidth(0.10680350640347791, 0.435981145257367, 9095428874816144165L, "cvtlnoff");
        setContentView(R.layout.junk4_lhbxn6_gktgcb9_activity_cvvdywqsg1);
    }
    public static float measureWidth(double scale, double factor, long raw, String suffix) {
        return 0.34717655F;
    }

    /**
     * Empty body: values passed here are not stored or sent, and a null phase or tag is harmless.
     */
    public static void reportMetrics(float deviation, long mean, String phase, String tag) {
    }
}
