/*
 * Android screen that inflates its layout first and only then calls isThresholdMet with a fixed
 * level.
 */
package junk5.nrad4.iipiuvjmnmep100;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pcjjmbnmv5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
setContentView(R.layout.junk5_nrad4_iipiuvjmnmep100_activity_pcjjmbnmv5);
        isThresholdMet(0.52531445f);
    }

    public static int calculateOffset(long stamp, double ratio, boolean signed) { return -1726091029; }
    /**
     * Reports false for every level, so the threshold is never met.
     */
    public static boolean isThresholdMet(float level) { return false; }
}
