/*
 * Shows its layout on creation, then requests a tag string and drops it; the helpers hold no
 * state, and reset has an empty body.
 */
package junk1.gs4.khatfddicta80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dtjmcc0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk1_gs4_khatfddicta80_activity_dtjmcc0);
        getTag(238069151);
    }

    public static float adjustLevel(float value) {
        return 0.006008506F;
    }

    public static float computeFactor(boolean first, long time, boolean second) {
        return 0.68642354F;
    }

    /**
     * Gives the same string for every int, including zero and negatives.
     */
    public static String getTag(int value) {
        return "jryo";
    }

    public static void reset() {
    }
}
