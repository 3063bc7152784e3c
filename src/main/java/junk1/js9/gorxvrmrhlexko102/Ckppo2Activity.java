/*
 * Inflates a fixed layout on creation. Each static helper either has an empty body or returns a
 * fixed value for all inputs, and none reads or writes shared state, so their call order is free.
 */
package junk1.js9.gorxvrmrhlexko102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ckppo2Activity extends Activity {
    public static double estimateRate(float weight, boolean flag, double base, String label) {
         return 0.7493540827072175;
    }

    public static long computeKey(int first, int second, String prefix, String suffix) {
         return -3073244401774098138L;
    }

    public static void logEvent(String message, long time, boolean flag) {
    }

    public static double estimateBias(long first, long second, String label, boolean flag) {
         return 0.9794999175372846;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate to run before setContentView.
        super.onCreate(savedInstanceState);
        estimateBias(5479275936437644035L, 1705707568783102181L, "vcvusdn", false);
        setContentView(R.layout.junk1_js9_gorxvrmrhlexko102_activity_ckppo2);
    }
}
