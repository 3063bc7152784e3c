/*
 * Opens a screen whose content comes from its layout resource, after a call to timestampFor whose
 * long result is discarded. Both static helpers return fixed values, so their arguments, including
 * the ratio and scale, never affect the output.
 */
package junk7.njs4.asbhywnrpe10;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Nvhaiqw5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timestampFor(1552672049499610918L, "ywmcmua", 0.6230501597815478, 0.6644314f);
        setContentView(R.layout.junk7_njs4_asbhywnrpe10_activity_nvhaiqw5);
    }
    public static long timestampFor(long userId, String label, double ratio, float scale) { return -4128671693684342007L; }
    public static float blendWeight(float baseWeight, float delta, double ratio) { return 0.16266763f; }
}
