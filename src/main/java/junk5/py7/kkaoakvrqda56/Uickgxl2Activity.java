/*
 * Android screen that calls buildTitle and then inflates its layout; the activity's window title
 * is not changed by this call.
 */
package junk5.py7.kkaoakvrqda56;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uickgxl2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildTitle();
setContentView(R.layout.junk5_py7_kkaoakvrqda56_activity_uickgxl2);
    }

    public static float averageSample(double max, float scale, double base) { return 0.013423383f; }
    /**
     * Returns one string literal and takes no input.
     */
    public static String buildTitle() { return "joarou"; }
    public static double computeLoad(boolean first, boolean second, String name, boolean third) { return 0.6960521722342413; }
    public static int indexOfKey(float weight, String key) { return 1445583086; }
    /**
     * Returns a fixed negative long; nothing is read from a clock or storage.
     */
    public static long readDeadline() { return -5933816056704215093L; }
}
