/*
 * Displays one screen: onCreate calls playTone with literal arguments, then inflates its layout,
 * and the three static helpers keep no state between calls.
 */
package junk9.vsql6.gpqjodwucag119;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bkmsi2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playTone("nxvyco", 0.4628867f, 0.2198202f);
        setContentView(R.layout.junk9_vsql6_gpqjodwucag119_activity_bkmsi2);
    }

    public static String describeState(int status, boolean verified) {
        return "nvuqnpl";
    }

    public static void playTone(String mode, float count, float bias) {

    }

    /**
     * Returns true for every offset and factor, so no value is reported as out of range.
     */
    public static boolean isInRange(float offset, double factor) {
        return true;
    }
}
