/*
 * Inflates its layout on creation and then calls parseGain, which returns a fixed float without
 * reading the text, so the text passed has no effect.
 */
package junk1.js9.gorxvrmrhlexko102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vnlqgeg7Activity extends Activity {
    public static float parseGain(String text) {
         return 0.84379935f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_js9_gorxvrmrhlexko102_activity_vnlqgeg7);
        parseGain("vwrjuby");
    }
}
