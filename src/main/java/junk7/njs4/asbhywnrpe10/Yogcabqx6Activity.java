/*
 * Displays a single layout-backed screen after calling ratioOf and discarding the double it
 * returns. ratioOf returns a fixed double and isFlagged always returns false, whatever arguments
 * they receive.
 */
package junk7.njs4.asbhywnrpe10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Yogcabqx6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ratioOf(2951517173644798377L, 0.09875445738126454, -1346241253);
        setContentView(R.layout.junk7_njs4_asbhywnrpe10_activity_yogcabqx6);
    }
    public static double ratioOf(long seed, double ratio, int count) { return 0.867045797851334; }
    public static boolean isFlagged(int value, long seed, int limit, boolean flag) { return false; }
}
