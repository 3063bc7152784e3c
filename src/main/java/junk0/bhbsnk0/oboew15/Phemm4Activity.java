/*
 * Creates an activity that calls computeLimit, ignores its return value and shows its layout.
 * resetState does nothing and is not called here.
 */
package junk0.bhbsnk0.oboew15;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Phemm4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeLimit(false, 0.3102215412478141, 2688809000865959431L);
        setContentView(R.layout.junk0_bhbsnk0_oboew15_activity_phemm4);
    }
    public static void resetState() {
        return;
    }

    /**
     * Returns one fixed int whatever flag, intensity or start time is passed.
     */
    public static int computeLimit(boolean flag, double intensity, long startedAt) {
        return 2070135926;
    }

}
