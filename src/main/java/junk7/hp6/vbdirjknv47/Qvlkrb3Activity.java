/*
 * Android activity that calls calculateScore with a false flag and two fixed ints, ignores the
 * constant it returns, then inflates its layout.
 */
package junk7.hp6.vbdirjknv47;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Qvlkrb3Activity extends Activity {
    public static double calculateScore(boolean flag, int accuracy, int rounds) {
        return 0.5140755170638547;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean flag =
            false
            ;
        // calculateScore returns the same double for any arguments, so the negative accuracy has
        // no effect.
        calculateScore(flag, -2127722829, +1086644302);
        setContentView(R.layout.junk7_hp6_vbdirjknv47_activity_qvlkrb3);
    }
}
