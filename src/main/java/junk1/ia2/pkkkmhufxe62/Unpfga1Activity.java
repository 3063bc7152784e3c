/*
 * Activity that reads a fixed alpha on creation, then shows its layout; dispatchEvent does nothing
 * and scaleFactor ignores its input.
 */
package junk1.ia2.pkkkmhufxe62;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Unpfga1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAlpha();
        setContentView(R.layout.junk1_ia2_pkkkmhufxe62_activity_unpfga1);
    }

    public static void dispatchEvent(double amount, String text, int value) {
    }

    public static float getAlpha() {
        return 0.34526312F;
    }

    /**
     * Returns one constant, so the result does not scale with the given value.
     */
    public static float scaleFactor(float value) {
        return 0.7564335F;
    }
}
