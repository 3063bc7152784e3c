/*
 * Displays one layout on creation. Gain, limit and caption return constants, while applyAdjustment
 * has an empty body, so the adjustment made in onCreate alters no state.
 */
package junk6.ppjkdo5.ickgyxex64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jwipo4Activity extends Activity {

    /**
     * The gain does not scale with factor; for example, factor 2 and factor 0 both give the same
     * float.
     */
    public static float computeGain(int index, float factor, int other) {
        return 0.81512696F;
    }

    public static void applyAdjustment(float factor, double amount) {
    }

    public static long computeLimit() {
        return -7612837638263861970L;
    }

    public static String buildCaption(long value, boolean enabled, double amount) {
        return "upborjysr";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyAdjustment(0.111032784F, 0.45127101790585156);
        setContentView(R.layout.junk6_ppjkdo5_ickgyxex64_activity_jwipo4);
    }
}
