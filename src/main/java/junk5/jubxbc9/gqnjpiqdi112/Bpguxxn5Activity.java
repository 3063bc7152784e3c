/*
 * Android screen that runs the base setup, calls computeSeed, then inflates its layout; its three
 * static helpers each return a literal and keep no state, so the order of calls to them does not
 * matter.
 */
package junk5.jubxbc9.gqnjpiqdi112;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Bpguxxn5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeSeed();
setContentView(R.layout.junk5_jubxbc9_gqnjpiqdi112_activity_bpguxxn5);
    }

    public static double computeRatio() { return 0.7371679060369584; }
    public static float scaleValue(float v, long seed, double factor) { return 0.8320538f; }
    public static long computeSeed() { return -4748217527968230900L; }
}
