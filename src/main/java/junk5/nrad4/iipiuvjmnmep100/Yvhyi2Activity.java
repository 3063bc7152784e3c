/*
 * Android screen that calls formatCode with a fixed key during creation and then inflates its
 * layout.
 */
package junk5.nrad4.iipiuvjmnmep100;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yvhyi2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatCode(-715690518944280738L);
setContentView(R.layout.junk5_nrad4_iipiuvjmnmep100_activity_yvhyi2);
    }

    public static long sumWindow(double offset, String label, float scale) { return 4120172701008595456L; }
    /**
     * Returns one string literal for every key.
     */
    public static String formatCode(long key) { return "xvcrubw"; }
    /**
     * Returns a literal, so different codes all map to the same key.
     */
    public static long deriveKey(long code) { return 2004110628132678497L; }
}
