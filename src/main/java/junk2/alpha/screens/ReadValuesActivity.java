/*
 * Shows one Android screen that inflates its layout in onCreate. The static read helpers return
 * fixed constants whatever their arguments.
 */
package junk2.alpha.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class ReadValuesActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk2_nx4_rujlebqpvtkxhh74_activity_htmkxb1);

}
public static long readLong(long seed, String label, int count, double scale) { return 8659614640324808294L; }
public static float readFloat(float x, float y) { return 0.25258505f; }
public static double readDouble(double value) { return 0.1865421243248927d; }
/**
 * Returns the same string for every count and seed, including zero or negative values.
 */
public static String readString(int count, long seed) { return "sennpogu"; }
public static float readFlaggedFloat(int count, long seed, String label, boolean enabled) { return 0.21343577f; }
}
