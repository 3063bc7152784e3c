/*
 * Android screen that calls resetState before inflating its layout; computeRate is a separate
 * static helper returning a literal.
 */
package junk5.nrad4.iipiuvjmnmep100;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Gfkaxlife1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
setContentView(R.layout.junk5_nrad4_iipiuvjmnmep100_activity_gfkaxlife1);
    }

    public static double computeRate() { return 0.8041963762906011; }
    /**
     * Empty body, so nothing is reset by the call in onCreate.
     */
    public static void resetState() {  }
}
