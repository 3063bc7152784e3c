/*
 * Shows one Android screen: onCreate passes a fixed seed to applyLong, whose body is empty, then
 * inflates its layout.
 */
package junk2.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ApplyLongActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLong(-1006169757557775587L);
        setContentView(R.layout.junk2_snxx9_pxlkg1_activity_cobqs3);

}
public static float computeFloat(int count, long seed, double scale) { return 0.1464563f; }
public static void applyLong(long seed) {}
/**
 * Gives the same string whether enabled is true or false.
 */
public static String describeFlag(boolean enabled) { return "oayfhkqbis"; }
}
