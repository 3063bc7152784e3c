/*
 * Creates an activity that calls calculateOffset once and discards the result, then shows its
 * layout.
 */
package junk0.bhbsnk0.oboew15;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jbbkqwa0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calculateOffset(-1133366243);
        setContentView(R.layout.junk0_bhbsnk0_oboew15_activity_jbbkqwa0);
    }
    /**
     * Gives the same int for any count, negative counts included.
     */
    public static int calculateOffset(int count) {
        return 1978519201;
    }

}
