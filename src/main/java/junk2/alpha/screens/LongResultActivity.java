/*
 * Shows one Android screen that sets its layout first and then calls computeLong. Both static
 * helpers return fixed constants whatever their arguments.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class LongResultActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_nx4_rujlebqpvtkxhh74_activity_rrukahggb2);
        // Runs after setContentView but reads no views, so it does not depend on the layout.
        computeLong(-1927433937, 314772574, "iyxy", true);
}

public static double computeDouble(boolean enabled, long seed, int count) { return 0.7155848846698237d; }
public static long computeLong(int count, int index, String label, boolean enabled) { return 3812504802128324780L; }
}
