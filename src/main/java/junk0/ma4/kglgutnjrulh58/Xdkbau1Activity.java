/*
 * Shows one fixed layout; getWindow and getSpan return constant longs and getAlpha and getBeta
 * return constant floats, all ignoring any arguments.
 */
package junk0.ma4.kglgutnjrulh58;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Xdkbau1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This calls the two-float static overload, not Activity's no-argument getWindow, and its
        // long result is discarded.
        getWindow(0.64712554f, 0.5332285f);
        setContentView(R.layout.junk0_ma4_kglgutnjrulh58_activity_xdkbau1);
    }

    public static long getWindow(float f, float f1) {
        return -3980233949536625943L;
    }

    public static long getSpan(float f, double d) {
        return 4557549410491713859L;
    }

    public static float getAlpha() {
        return 0.8203865F;
    }

    public static float getBeta() {
        return 0.78544873F;
    }
}
