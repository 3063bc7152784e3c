/*
 * Shows its layout on creation, then calls getTimestamp; the helpers read no state and ignore
 * their arguments, returning fixed values.
 */
package junk0.wrg6.uwlcenjjeqpp41;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Fqxpnmbtj1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_wrg6_uwlcenjjeqpp41_activity_fqxpnmbtj1);
        // Runs after setContentView, but it reads no views, so swapping the two lines changes
        // nothing.
        getTimestamp();
    }

    public static double computeScore(double value, long time) {
        return 0.672951036087935;
    }

    public static float computeWeight(long time, String text) {
        return 0.08725625F;
    }

    public static long getTimestamp() {
        return -286202902278178382L;
    }
}
