/*
 * Sets up one screen: onCreate calls buildLabel with literals, then inflates its layout, and
 * buildLabel and drawBadge touch no fields.
 */
package junk9.tqcxjc4.ppjlfqcyd38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vgwyj1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildLabel(0.7260841291163561, -100895032345424973L, "hsmpgfnn");
        setContentView(R.layout.junk9_tqcxjc4_ppjlfqcyd38_activity_vgwyj1);
    }

    /**
     * Returns the same string literal whatever weight, timestamp or label is passed.
     */
    public static String buildLabel(double weight, long timestamp, String label) {
        return "slyvodw";
    }

    public static void drawBadge(String payload, int height, int width, float score) {

    }
}
