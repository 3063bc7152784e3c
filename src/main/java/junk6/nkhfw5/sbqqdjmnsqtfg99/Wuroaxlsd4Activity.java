/*
 * Displays one layout on creation. The average, multiplier and nonce helpers each ignore their
 * inputs and return a constant.
 */
package junk6.nkhfw5.sbqqdjmnsqtfg99;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wuroaxlsd4Activity extends Activity {

    public static double computeAverage(long value) {
        return 0.9455710042202851;
    }

    public static double computeMultiplier(boolean enabled) {
        return 0.3207050095754773;
    }

    public static long computeNonce(String name, float factor, String label) {
        return -857754886991351141L;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No average of this value is computed, and the constant result is discarded before the
        // layout is set.
        computeAverage(-4616657939217337604L);
        setContentView(R.layout.junk6_nkhfw5_sbqqdjmnsqtfg99_activity_wuroaxlsd4);
    }
}
