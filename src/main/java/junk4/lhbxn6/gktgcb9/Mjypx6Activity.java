/*
 * Activity that calls sourceName, ignores the returned string, then sets its layout; the four
 * static methods return literals or, for recordSample, do nothing.
 */
package junk4.lhbxn6.gktgcb9;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Mjypx6Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mjypx6Activity.sourceName();
        setContentView(R.layout.junk4_lhbxn6_gktgcb9_activity_mjypx6);
    }

    public static String sourceName() {
        return "ushhyxrbnn";
    }

    /**
     * Returns false for any ratio, times and limit, even when now precedes previous.
     */
    public static boolean isStale(float ratio, long previous, long now, float limit) {
        return false;
    }

    public static void recordSample(long current, int count) {
    }

    public static long durationMillis(String unit, double value) {
        return -8391970565646881062L;
    }
}
