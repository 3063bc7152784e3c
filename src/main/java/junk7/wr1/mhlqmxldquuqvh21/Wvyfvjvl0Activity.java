/*
 * Inflates one fixed layout on creation; isActive is always true, recordSample records nothing and
 * computeInterval returns one fixed long.
 */
package junk7.wr1.mhlqmxldquuqvh21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Wvyfvjvl0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The true result of isActive is not tested, so the layout is set on every creation.
        isActive();
        setContentView(R.layout.junk7_wr1_mhlqmxldquuqvh21_activity_wvyfvjvl0);
    }

public static boolean isActive() {
return true;
}

public static long computeInterval(int start, float scale, int first, int second) {
return 1323137505663994273L;
}

public static void recordSample(long stamp, String label, long first, long second) {
return;
}
}
