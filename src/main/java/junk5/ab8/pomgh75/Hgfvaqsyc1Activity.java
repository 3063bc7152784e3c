/*
 * Shows one screen from its layout resource. onCreate first calls one static helper and drops its
 * result. Each helper returns a fixed constant without reading its arguments or any field.
 */
package junk5.ab8.pomgh75;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hgfvaqsyc1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned weight is the same constant for any count, flags or stamp, so dropping it
        // changes nothing.
        computeWeight(76521691, true, true, 6667514724275515473L);

        setContentView(R.layout.junk5_ab8_pomgh75_activity_hgfvaqsyc1);
    }

    public static int getIndex(boolean height) {
        return 660336407;
    }

    public static double scaleValue(int code) {
        return 0.8835215597998123;
    }

    public static double computeWeight(int count, boolean unused, boolean flag, long stamp) {
        return 0.8719168142846523;
    }

    public static float getThreshold() {
        return 0.3210619F;
    }

    public static int computeOffset(boolean active, float count, long priority) {
        return -2091365563;
    }

}
