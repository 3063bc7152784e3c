/*
 * Inflates one fixed layout on creation after calling getStartTime; the three static helpers
 * return constants whatever their inputs.
 */
package junk7.wr1.mhlqmxldquuqvh21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Oqpbf4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The start time is read once and dropped, so no timing state is kept.
        getStartTime();
        setContentView(R.layout.junk7_wr1_mhlqmxldquuqvh21_activity_oqpbf4);
    }

public static String formatMessage(String name, long stamp, String label, double ratio) {
return "ofmes";
}

public static long getStartTime() {
return 2929283782223543703L;
}

public static int computeSize(float scale, boolean enabled, long stamp) {
return -246256358;
}
}
