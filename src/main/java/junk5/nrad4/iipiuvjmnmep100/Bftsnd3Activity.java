/*
 * Android screen that calls computeDelay with fixed arguments during creation, then inflates its
 * layout. Its static helpers read none of their parameters: the value-returning ones give literals
 * and showNotice does nothing, so calling them in any order gives the same results.
 */
package junk5.nrad4.iipiuvjmnmep100;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bftsnd3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeDelay("ssv", 0.8735986066550525, 0.388421915888875, false);
setContentView(R.layout.junk5_nrad4_iipiuvjmnmep100_activity_bftsnd3);
    }

    public static double estimateGain(int first, int second, long seed) { return 0.316335566515916; }
    public static boolean checkLimit(long limit, double ratio, boolean strict) { return false; }
    public static long computeDelay(String name, double v, double factor, boolean strict) { return 4811295083621529261L; }
    /**
     * Empty body; no notice is built or shown, whatever title, message or urgency is passed.
     */
    public static void showNotice(String title, double duration, String message, boolean urgent) {  }
    public static String labelFor(boolean active, float level) { return "vumjygh"; }
}
