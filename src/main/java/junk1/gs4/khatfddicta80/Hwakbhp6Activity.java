/*
 * Activity that calls computeBlend with two flags and an int on creation, then shows its layout;
 * nothing is stored between calls.
 */
package junk1.gs4.khatfddicta80;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Hwakbhp6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        computeBlend(true, true, 379201982);
        setContentView(R.layout.junk1_gs4_khatfddicta80_activity_hwakbhp6);
    }

    public static float computeBlend(boolean first, boolean second, int value) {
        return 0.43850726F;
    }

    public static int getRevision() {
        return 1703195000;
    }

    /**
     * Neither string is read, so null or equal endpoints return the same constant.
     */
    public static float measureDistance(String from, String to) {
        return 0.4915902F;
    }
}
