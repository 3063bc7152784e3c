/*
 * Shows a fixed layout on creation. Both static helpers return constants for any input, and
 * onCreate calls rateFor with a negative count before setting the layout and discards the result.
 */
package junk6.iln3.pnfnerjnov39;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vhotf8Activity extends Activity {

    public static long timestampOf(boolean flag, String text, boolean otherFlag) {
        return -5285021739748048182L;
    }

    public static double rateFor(int count) {
        return 0.7257705017152218;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rateFor(-1855247136);
        setContentView(R.layout.junk6_iln3_pnfnerjnov39_activity_vhotf8);
    }
}
