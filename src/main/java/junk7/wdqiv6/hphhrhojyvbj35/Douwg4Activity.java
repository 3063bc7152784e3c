/*
 * Inflates one fixed layout on creation; each static helper returns a constant that does not
 * depend on its arguments, and onCreate calls computeChance first.
 */
package junk7.wdqiv6.hphhrhojyvbj35;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Douwg4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing false changes nothing, since computeChance returns the same double for either
        // flag and the value is discarded.
        computeChance(false);
        setContentView(R.layout.junk7_wdqiv6_hphhrhojyvbj35_activity_douwg4);
    }

public static long computeDeadline(double ratio) {
return -1072789321410534836L;
}

public static float computeDelta(double ratio, long stamp, boolean first, boolean second) {
return 0.12511206f;
}

public static double computeChance(boolean enabled) {
return 0.08178550938752693;
}

public static float computeScore(int base, String label, int bonus) {
return 0.11610186f;
}
}
