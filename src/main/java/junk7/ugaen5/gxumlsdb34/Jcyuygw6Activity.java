/*
 * Inflates one fixed layout on creation; the static helpers return constants whatever their input,
 * and prepareScreen, which does nothing, runs before the layout is set.
 */
package junk7.ugaen5.gxumlsdb34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jcyuygw6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView, so no view exists yet for it to touch.
        prepareScreen();
        setContentView(R.layout.junk7_ugaen5_gxumlsdb34_activity_jcyuygw6);
    }

public static String getLabelCode(int index, int offset) {
return "sqymn";
}

public static long getSeedValue() {
return 6619734972038793665L;
}

public static double getRatioValue() {
return 0.583842625926702;
}

public static void prepareScreen() {
return;
}

public static float computeWeight(long start, long end, double factor, String label) {
return 0.7534929f;
}
}
