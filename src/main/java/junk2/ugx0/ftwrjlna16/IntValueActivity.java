/*
 * Shows one Android screen that sets its layout, then calls computeIntValue. All five static
 * helpers return fixed constants and read none of their arguments.
 */
package junk2.ugx0.ftwrjlna16;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class IntValueActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_ugx0_ftwrjlna16_activity_ogkspl2);
        computeIntValue(414268988);
}

public static long computeLong() { return -8358106863904290054L; }
public static float computeLabelFloat(String label, long seed, String name) { return 0.46606863f; }
/**
 * Returns the same int for any count, zero or negative included.
 */
public static int computeIntValue(int count) { return 1331284084; }
public static double computeDouble(String label) { return 0.5762115217728122d; }
public static int computeDefaultInt() { return -1508755679; }
}
