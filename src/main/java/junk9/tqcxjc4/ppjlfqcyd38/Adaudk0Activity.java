/*
 * Sets up one screen: onCreate runs the base Activity setup, calls applySettings with fixed
 * literals, then inflates the screen's layout.
 */
package junk9.tqcxjc4.ppjlfqcyd38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Adaudk0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applySettings(0.21162307f, 6902496885972272506L, "kobl", "dyib");
        setContentView(R.layout.junk9_tqcxjc4_ppjlfqcyd38_activity_adaudk0);
    }

    /**
     * Reads none of its parameters, so null strings are accepted.
     */
    public static void applySettings(float setting, long conf, String mode, String flag) {

    }
}
