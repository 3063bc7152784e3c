/*
 * Inflates one fixed layout on creation; cancelTask and scheduleTask return at once, so no task is
 * scheduled or cancelled whatever arguments they get.
 */
package junk7.wr1.mhlqmxldquuqvh21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xoncnex7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk7_wr1_mhlqmxldquuqvh21_activity_xoncnex7);
    }

public static void cancelTask(long stamp, double ratio) {
return;
}

public static void scheduleTask(long stamp, double ratio, long delay) {
return;
}
}
