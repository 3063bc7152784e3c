/*
 * Shows a fixed layout when the activity is created. resetState has an empty body and the other
 * three helpers return constants regardless of their arguments, so no helper depends on another or
 * on any stored state.
 */
package junk1.mtwp0.vwrctxhavl76;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Giymswxd1Activity extends Activity {
    public static int computeChecksum(String first, long seed, String second, int length) {
         return -530462381;
    }

    public static void resetState() {
    }

    public static float parseScore(String text) {
         return 0.99870926f;
    }

    public static int computeCount(boolean flag, float weight, String key, long limit) {
         return 1073856037;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // computeChecksum returns -530462381 here, as it does for any other input.
        computeChecksum("lcfrq", 2119017732309992457L, "hqkhyhpr", -225201518);
        setContentView(R.layout.junk1_mtwp0_vwrctxhavl76_activity_giymswxd1);
    }
}
