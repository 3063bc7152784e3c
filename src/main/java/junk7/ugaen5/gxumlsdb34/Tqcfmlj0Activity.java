/*
 * Inflates one fixed layout on creation; every static helper returns a constant or does nothing,
 * whatever its arguments.
 */
package junk7.ugaen5.gxumlsdb34;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tqcfmlj0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // computeLevel returns the same double for any depth and tag, and the result is not kept,
        // so this call does not change what is shown.
        computeLevel(-1176708856, "olqohtmx");
        setContentView(R.layout.junk7_ugaen5_gxumlsdb34_activity_tqcfmlj0);
    }

public static long computeStamp(double value, float scale) {
return -5467957774725378160L;
}

public static void applyDelay(float scale, long delay, double factor) {
return;
}

public static double getBaseRate() {
return 0.501287559614038;
}

public static double computeLevel(int depth, String tag) {
return 0.456531492303766;
}
}
