/*
 * Inflates a fixed layout when created. computeWeight returns the same double for any factor, so
 * the call before setContentView neither changes nor stores anything.
 */
package junk1.js9.gorxvrmrhlexko102;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Rpovjj6Activity extends Activity {
    public static double computeWeight(float factor) {
         return 0.6522914197562001;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeWeight(0.19551826f);
        setContentView(R.layout.junk1_js9_gorxvrmrhlexko102_activity_rpovjj6);
    }
}
