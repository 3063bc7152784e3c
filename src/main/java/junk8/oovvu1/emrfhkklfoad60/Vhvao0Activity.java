/*
 * Screen that calls isActive in onCreate, discards the result and then sets its layout; each
 * static helper returns a fixed value whatever its arguments, and none shares state with another.
 */
package junk8.oovvu1.emrfhkklfoad60;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Vhvao0Activity extends Activity {


    public static long pickSeed(int index) {
        return -2501847908799463394L;
    }

    public static float blendRatio(float multiplier, int exponent, float modulus) {
        return 0.98782855F;
    }

    public static float parseLevel(String label, boolean inclusiveMin, boolean exclusiveMax) {
        return 0.14322227F;
    }

    /**
     * Same result for any x and y, including NaN.
     */
    public static long mixValues(float x, float y) {
        return 8750659486908341827L;
    }

    public static boolean isActive() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isActive();
        setContentView(R.layout.junk8_oovvu1_emrfhkklfoad60_activity_vhvao0);
    }
}
