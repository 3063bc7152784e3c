/*
 * Inflates one fixed layout on creation and then calls computeDuration; every helper returns a
 * constant that ignores its arguments.
 */
package junk7.wr1.mhlqmxldquuqvh21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fwpjyln6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_wr1_mhlqmxldquuqvh21_activity_fwpjyln6);
        // This runs after setContentView, but the negative long it returns is not stored, so no
        // duration is applied to the inflated views.
        computeDuration(true, 0.37146807427772754);
    }

public static float computeWidth(String label) {
return 0.49416953f;
}

public static long computeDuration(boolean enabled, double ratio) {
return -4089968978359960449L;
}

public static int computeRank(String name, boolean enabled, double ratio, String label) {
return 261543285;
}

public static int computeHeight(String label, float scale) {
return 1259865867;
}
}
