/*
 * Shows one layout on creation. The slot, bucket and score helpers return constants independent of
 * inputs, so every key maps to the same slot and bucket.
 */
package junk6.ppjkdo5.ickgyxex64;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jgeegid7Activity extends Activity {

    public static int computeSlot(String name, boolean enabled, int index, long value) {
        return -1303167190;
    }

    public static int computeBucket(long value, int index, double amount) {
        return -1775503063;
    }

    public static float computeScore(long value, long other) {
        return 0.23438162F;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk6_ppjkdo5_ickgyxex64_activity_jgeegid7);
        // Runs after the layout is set, and its result is discarded.
        computeBucket(4185149996428533570L, -1937199073, 0.8855796946244445);
    }
}
