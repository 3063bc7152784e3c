/*
 * Shows one Android screen: onCreate calls computeDouble with a count and a ratio, then inflates
 * its layout. Every static helper returns a fixed constant, except prepareLog, which does nothing.
 */
package junk2.delta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ComputeDoubleActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeDouble(-318415503, 0.8101397f);
        setContentView(R.layout.junk2_vccm7_binvlfage81_activity_xyulc3);

}
public static int computeInt(long seed, boolean enabled, double scale) { return -1448754249; }
/**
 * Returns the same double for any count and ratio, including a negative count.
 */
public static double computeDouble(int count, float ratio) { return 0.5303037815100612d; }
public static long computeLong(long seed) { return -392643050260950785L; }
public static void prepareLog() {
}
public static float computeFloat() { return 0.49371064f; }
}
