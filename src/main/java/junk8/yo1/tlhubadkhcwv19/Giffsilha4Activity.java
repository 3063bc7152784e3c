/*
 * Screen that calls estimateRate with fixed arguments in onCreate, discards the constant double it
 * returns, then sets its layout.
 */
package junk8.yo1.tlhubadkhcwv19;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Giffsilha4Activity extends Activity {


    /**
     * margin, baseline and maxError do not affect the result.
     */
    public static double estimateRate(float margin, long baseline, float maxError) {
        return 0.6162899866985967;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        estimateRate(0.49276805F, 4540377874898153998L, 0.5287914F);
        setContentView(R.layout.junk8_yo1_tlhubadkhcwv19_activity_giffsilha4);
    }
}
