/*
 * Displays one layout on creation. Each of the three static helpers ignores its arguments and
 * returns a fixed number, so callers get the same result for any input.
 */
package junk6.nkhfw5.sbqqdjmnsqtfg99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Eisglx1Activity extends Activity {

    public static int computeIndex(double amount, int index, String name) {
        return 1928959723;
    }

    public static int computeCode(int index, String name, String label) {
        return 1126447519;
    }

    public static double computeWeight(boolean enabled) {
        return 0.29769199351053466;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_nkhfw5_sbqqdjmnsqtfg99_activity_eisglx1);
        // The result is discarded, and because it runs after setContentView it changes nothing
        // visible.
        computeIndex(0.7202418424806308, 731900674, "kxpynoykg");
    }
}
