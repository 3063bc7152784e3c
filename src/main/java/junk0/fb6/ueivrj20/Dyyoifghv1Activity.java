/*
 * Creates an activity that calls setThreshold before showing its layout. No threshold is stored,
 * because setThreshold has no body beyond its return.
 */
package junk0.fb6.ueivrj20;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Dyyoifghv1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setThreshold(0.1390152603717153);
        setContentView(R.layout.junk0_fb6_ueivrj20_activity_dyyoifghv1);
    }
    public static boolean isAllowed(boolean active) {
        return false;
    }

    public static void flushQueue() {
        return;
    }

    public static void setThreshold(double factor) {
        return;
    }

    /**
     * Gives the same long for every base and seq.
     */
    public static long generateToken(float base, int seq) {
        return 4803931167804878481L;
    }

}
