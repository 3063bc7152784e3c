/*
 * Sets up one screen: onCreate calls sumTotals with literal values, then inflates its layout, and
 * each of the three static helpers returns a fixed number.
 */
package junk9.vsql6.gpqjodwucag119;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Eoaqfaw4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sumTotals(-1031773255, 0.0873630599881221, -1117278580, -3992974622344454667L);
        setContentView(R.layout.junk9_vsql6_gpqjodwucag119_activity_eoaqfaw4);
    }

    public static double getWeight(int count, float threshold) {
        return 0.3097141628448017;
    }

    public static long computeOffset(int rate, double limit) {
        return 8320312597779773964L;
    }

    /**
     * Returns one fixed int whatever is passed, so no arithmetic on the inputs happens and none
     * can overflow.
     */
    public static int sumTotals(int rate, double weight, int priority, long index) {
        return 1179026053;
    }
}
