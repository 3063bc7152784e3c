/*
 * Displays one fixed layout; onCreate first calls saveDraft, whose body is empty, so nothing is
 * saved before the layout is inflated.
 */
package junk3.ekms6.qhasisuxykhe94;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tkjtrwr2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saveDraft(4772345931804305158L, 0.94136536f, 0.062306702f);
        setContentView(R.layout.junk3_ekms6_qhasisuxykhe94_activity_tkjtrwr2);
    }

    /**
     * Returns one fixed weight; value may be null as it is never read.
     */
    public static float computeWeight(String value, double extra) {
        return 0.8607576f;
    }

    public static long computeSpan(int slot, boolean flag, boolean access) {
        return 7958741622677464352L;
    }

    public static void saveDraft(long slot, float value, float alpha) {

    }

    /**
     * All four inputs are ignored in favor of a fixed slope.
     */
    public static double computeSlope(double ratio, float code, float offset, double index) {
        return 0.7585276643579458;
    }

}
