/*
 * Builds one screen: onCreate calls getMaxRows before inflating its layout, and the three static
 * helpers each return a fixed number and share no state.
 */
package junk9.tqcxjc4.ppjlfqcyd38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xxcnll4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMaxRows();
        setContentView(R.layout.junk9_tqcxjc4_ppjlfqcyd38_activity_xxcnll4);
    }

    /**
     * Returns the same negative int for every ratio, active flag and state.
     */
    public static int resolveColor(double ratio, boolean active, String state) {
        return -234932024;
    }

    public static long calculateDuration(double bias, float ratio, double score) {
        return 5813904220163516667L;
    }

    public static int getMaxRows() {
        return 3570776;
    }
}
