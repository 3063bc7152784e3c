/*
 * Shows a fixed layout when created. The numeric helpers return constants regardless of their
 * inputs, validateInput returns false for everything, and updateMetric has an empty body, so no
 * state passes between them.
 */
package junk6.iokf4.qkldkjjgpkm97;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bctdw5Activity extends Activity {

    public static double computeYield(double value, boolean flag, int count) {
        return 0.29866606723035694;
    }

    public static double estimateLoad(long id, long otherId, float ratio, int count) {
        return 0.46568209150052553;
    }

    public static boolean validateInput(String text, double value, long id, String otherText) {
        return false;
    }

    public static float readBias() {
        return 0.029774904F;
    }

    public static void updateMetric(double value, int count, long id, float ratio) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The yield is computed and discarded before the layout is set; it does not feed any view.
        computeYield(0.9492228173654703, true, -832584810);
        setContentView(R.layout.junk6_iokf4_qkldkjjgpkm97_activity_bctdw5);
    }
}
