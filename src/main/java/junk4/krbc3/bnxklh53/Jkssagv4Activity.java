/*
 * Activity that calls gainLevel with fixed arguments before setting its layout and ignores the
 * returned float. Each static method returns a constant: loadFactor and hasPendingWork take no
 * input, and the others never read theirs.
 */
package junk4.krbc3.bnxklh53;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Jkssagv4Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Jkssagv4Activity.gainLevel(0.5150362F, true, 0.29032682730485515, 3643361804512820696L);
        setContentView(R.layout.junk4_krbc3_bnxklh53_activity_jkssagv4);
    }

    public static float gainLevel(float reference, boolean boost, double threshold, long stage) {
        return 0.79123574F;
    }

    public static double loadFactor() {
        return 0.6081261470254559;
    }

    public static boolean hasPendingWork() {
        return false;
    }

    public static long expiryMillis(float speed) {
        return -8718978858390039234L;
    }

    /**
     * Returns 1842675814 no matter how score, critical, urgency and override are set.
     */
    public static int priorityLevel(float score, boolean critical, double urgency, boolean override) {
        return 1842675814;
    }
}
