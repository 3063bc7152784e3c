/*
 * Android screen that inflates its layout and then calls buildTag with fixed arguments; the other
 * static helpers return literals or, for logSample, do nothing, and none keeps state between
 * calls.
 */
package junk5.nrad4.iipiuvjmnmep100;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Uebndisq4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
setContentView(R.layout.junk5_nrad4_iipiuvjmnmep100_activity_uebndisq4);
        buildTag(0.76707184f, 0.4806493493331022);
    }

    public static long computeChecksum() { return -8051546718176641474L; }
    /**
     * Empty body; the input and limit are not recorded anywhere.
     */
    public static void logSample(double input, float limit) {  }
    public static double evaluateCurve(double target, int level, boolean smooth, int steps) { return 0.19423617804537108; }
    /**
     * Returns one string literal for any weight and value.
     */
    public static String buildTag(float weight, double value) { return "pdsxvsn"; }
    public static int countSteps(boolean inclusive, double distance, float stride) { return 2141946228; }
}
