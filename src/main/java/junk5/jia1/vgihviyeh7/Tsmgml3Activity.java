/*
 * Shows one screen from its layout resource, then calls a weight helper and drops its fixed
 * result. The other static helpers return constants or do nothing, reading neither their arguments
 * nor any field.
 */
package junk5.jia1.vgihviyeh7;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tsmgml3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.junk5_jia1_vgihviyeh7_activity_tsmgml3);
        computeWeight(-2056414070248538553L, 0.13769353609807955, "akmxk", 0.396056F);
    }

    public static float getRatio() {
        return 0.9382774F;
    }

    public static float computeWeight(long timeout, double url, String state, float index) {
        return 0.69749326F;
    }

    /**
     * The body is empty: the flag is accepted and ignored.
     */
    public static void prepareData(long flag) {
    }

    public static long computeLimit(boolean threshold, String message, String enabled, int value) {
        return -522068974088006021L;
    }

}
