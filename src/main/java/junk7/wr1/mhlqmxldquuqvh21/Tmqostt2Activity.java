/*
 * Inflates one fixed layout on creation; applyScale does nothing and the other two helpers return
 * constants, whatever level, ints or flag they receive.
 */
package junk7.wr1.mhlqmxldquuqvh21;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tmqostt2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The negative level and the scale passed here have no effect, since applyScale returns at
        // once.
        applyScale(-642075187, 0.30106503f);
        setContentView(R.layout.junk7_wr1_mhlqmxldquuqvh21_activity_tmqostt2);
    }

public static double computeMultiplier(int level) {
return 0.9697442138627355;
}

public static void applyScale(int level, float scale) {
return;
}

public static long computeToken(int first, int second, int third, boolean enabled) {
return 3784695085454133617L;
}
}
