/*
 * Displays its own layout on creation. The three static helpers hold no state: applyFlags has an
 * empty body and the other two return constants whatever they receive, so calling them in any
 * order changes nothing.
 */
package junk1.iqvbp7.ppsxhamh52;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xsmyeehc2Activity extends Activity {
    public static void applyFlags(boolean first, boolean second, boolean third) {
    }

    public static float measureWeight(boolean flag) {
         return 0.6446854f;
    }

    public static double calculateOffset() {
         return 0.3229042391480177;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFlags(true, true, true);
        setContentView(R.layout.junk1_iqvbp7_ppsxhamh52_activity_xsmyeehc2);
    }
}
