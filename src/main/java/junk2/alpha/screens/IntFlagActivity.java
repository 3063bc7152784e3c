/*
 * Shows one Android screen: onCreate calls computeIntFlag with literal arguments, then inflates
 * its layout. Both helpers return fixed constants.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class IntFlagActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeIntFlag(true, 0.095844686f, "ubgoyo", 1507752850);
        setContentView(R.layout.junk2_nx4_rujlebqpvtkxhh74_activity_rdqghwvsv3);

}

/**
 * Returns the same constant for every seed and ratio, NaN included.
 */
public static int computeIntCode(long seed, float ratio) { return -1237703541; }
public static int computeIntFlag(boolean enabled, float ratio, String label, int count) { return 1820797811; }
}
