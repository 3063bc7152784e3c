/*
 * Shows one Android screen: onCreate calls applyMap with literal values, then inflates its layout.
 * applyMap does nothing, and the two double helpers return fixed constants.
 */
package junk2.beta.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ApplyMapActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyMap(true, 0.7912340093606132d, 0.49850595f, -7877982646704703476L);
        setContentView(R.layout.junk2_snxx9_pxlkg1_activity_mkkqxl0);

}
public static double computeDouble(double scale, boolean enabled, long seed) { return 0.06447517057063334d; }
/**
 * The label may be null, because it is never read. The seed, scale and ratio likewise do not
 * change the result.
 */
public static double computeSeedDouble(long seed, double scale, float ratio, String label) { return 0.8506283080511196d; }
public static void applyMap(boolean enabled, double scale, float ratio, long seed) {}
}
