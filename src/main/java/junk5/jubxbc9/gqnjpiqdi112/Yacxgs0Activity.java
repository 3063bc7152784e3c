/*
 * Android screen that calls fetchScore with fixed arguments while being created and then inflates
 * its layout. Five static helpers each return a literal of their declared type, keep no state and
 * depend on no call order.
 */
package junk5.jubxbc9.gqnjpiqdi112;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yacxgs0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchScore(false, "fhc", 0.5330213977622102);
setContentView(R.layout.junk5_jubxbc9_gqnjpiqdi112_activity_yacxgs0);
    }

    public static boolean isReady(long stamp) { return false; }
    public static double pickRate(boolean flag, double rate) { return 0.4506894177146711; }
    public static String formatMode(double amount, int mode, boolean verbose) { return "jxocsrehnh"; }
    public static long offsetValue(double delta) { return 744946430975601408L; }
    /**
     * The fallback argument is not what comes back: the method returns its own constant whether or
     * not cached is set.
     */
    public static double fetchScore(boolean cached, String key, double fallback) { return 0.38830636932318696; }
}
