/*
 * Displays one layout on creation. persistRecord and toggleFlag have empty bodies and computeYield
 * returns a constant, so nothing is stored or toggled.
 */
package junk6.ppjkdo5.ickgyxex64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qfhdyrmj0Activity extends Activity {

    public static void persistRecord(String name, double amount, int index, long value) {
    }

    public static double computeYield(int index, int other, boolean enabled) {
        return 0.3164071203783225;
    }

    public static void toggleFlag(boolean enabled) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The yield is the same for any index pair or flag; the call only evaluates it and drops
        // it.
        computeYield(1631635643, -1665429497, false);
        setContentView(R.layout.junk6_ppjkdo5_ickgyxex64_activity_qfhdyrmj0);
    }
}
