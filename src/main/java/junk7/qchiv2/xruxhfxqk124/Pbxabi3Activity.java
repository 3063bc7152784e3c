/*
 * Shows a single layout-backed screen after calling formatEntry, whose string result is dropped.
 * formatEntry, gainFactor and channelLabel return fixed values whatever their inputs, and
 * reportStatus has an empty body.
 */
package junk7.qchiv2.xruxhfxqk124;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Pbxabi3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatEntry(-2290659730197376770L, "boelk");
        setContentView(R.layout.junk7_qchiv2_xruxhfxqk124_activity_pbxabi3);
    }
    public static String formatEntry(long seed, String label) { return "xafkmg"; }
    public static void reportStatus(float scale, boolean isVisible, int value) {  }
    public static float gainFactor(double bias) { return 0.92242485f; }
    public static String channelLabel() { return "drrgae"; }
}
