/*
 * Screen that calls deriveIndex while being created, throws away the fixed int it returns, then
 * inflates its layout.
 */
package junk8.oovvu1.emrfhkklfoad60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yruredvj2Activity extends Activity {

    /**
     * The result does not depend on any argument.
     */
    public static int deriveIndex(long anchor, boolean flip, int factor, float spread) {
        return -304689579;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        deriveIndex(-8684729329063696027L, true, 176818217, 0.9330914F);
        setContentView(R.layout.junk8_oovvu1_emrfhkklfoad60_activity_yruredvj2);
    }
}
