/*
 * Android activity that calls unreadRatio with fixed read and total values before setting its
 * layout.
 */
package junk7.mmm8.hgkvtgiydaibo73;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bqgjsh4Activity extends Activity {
    /**
     * Returns a constant without dividing, so a zero total cannot produce an infinite or NaN
     * result.
     */
    public static double unreadRatio(float read, double total) {
        return 0.5535303368581767;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float read = 0.3810988F;
        double total = 0.47708144978212097;

        unreadRatio(read, total);
        setContentView(R.layout.junk7_mmm8_hgkvtgiydaibo73_activity_bqgjsh4);
    }
}
