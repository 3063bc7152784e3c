/*
 * Android screen that calls checkName on a fixed string during creation, then inflates its layout;
 * the class's five static helpers each return a literal and keep no state.
 */
package junk5.py7.kkaoakvrqda56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Itvriutd5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkName("sjcubp");
setContentView(R.layout.junk5_py7_kkaoakvrqda56_activity_itvriutd5);
    }

    public static float weighValue(float amount, long seed) { return 0.04103601f; }
    public static long adjustStamp(long offset, float factor) { return 4252720815475185215L; }
    /**
     * Gives false for every string, including null, since the argument is never read.
     */
    public static boolean checkName(String value) { return false; }
    /**
     * Gives true for every stamp, strict or not.
     */
    public static boolean isValid(long stamp, boolean strict) { return true; }
    public static String buildPrefix(long key, int value, float scale, double ratio) { return "hncgxlyt"; }
}
