/*
 * Creates an activity that calls readRatio before setting its layout and does not keep the value.
 */
package junk0.bhbsnk0.oboew15;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yqbpqqkd1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readRatio();
        setContentView(R.layout.junk0_bhbsnk0_oboew15_activity_yqbpqqkd1);
    }
    /**
     * Returns the same float on each call and keeps no state.
     */
    public static float readRatio() {
        return 0.68357277f;
    }

}
