/*
 * Creates an activity that sets its layout first and only then calls buildKey, dropping the key it
 * returns. pickCount, scoreValue and refreshView are not called from onCreate.
 */
package junk0.csu3.gvxufccr85;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Isddmak0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_csu3_gvxufccr85_activity_isddmak0);
        buildKey("xoig", 1188033575127387164L, true);
    }
    /**
     * Returns one fixed string whatever prefix, seed or flag is given, so a null prefix is
     * accepted.
     */
    public static String buildKey(String prefix, long seedValue, boolean enabled) {
        return "fjwrkglxni";
    }

    public static int pickCount(boolean lastState) {
        return 474948471;
    }

    public static int scoreValue(int seq, long neighborId) {
        return 318601606;
    }

    public static void refreshView(int intensity, double signal, int duration, boolean enabled) {
        return;
    }

}
