/*
 * Activity that calls a static count computation with an int, a float and a double during
 * creation, then inflates its layout. Both compute helpers return fixed ints that do not depend on
 * their inputs.
 */
package junk8.jujh1.hchxh107;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xbgcvm4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
computeCount(1768969661, 0.8776814F, 0.5823119384731412);
        setContentView(R.layout.junk8_jujh1_hchxh107_activity_xbgcvm4);
    }
    public static int computeCount(int count, float value, double factor) {
        return -656980734;
    }
    public static int computeLevel(float value, boolean flag) {
        return -2014024951;
    }
}
