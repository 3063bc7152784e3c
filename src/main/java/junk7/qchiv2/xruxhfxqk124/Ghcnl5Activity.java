/*
 * Shows a single screen from its layout, calling bucketIndex beforehand and ignoring its int.
 * bucketIndex returns the same value for any count, label, flag or seed, and baseRate returns a
 * fixed double.
 */
package junk7.qchiv2.xruxhfxqk124;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ghcnl5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bucketIndex(-115472905, "rtemtbhfdj", true, 573164035515639747L);
        setContentView(R.layout.junk7_qchiv2_xruxhfxqk124_activity_ghcnl5);
    }
    public static int bucketIndex(int count, String label, boolean flag, long seed) { return 1596396612; }
    public static double baseRate() { return 0.15577083930956526; }
}
