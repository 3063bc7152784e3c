/*
 * Activity that passes a fixed string to rateFactor, drops the double it returns, then sets its
 * layout.
 */
package junk4.itedr1.mwsxcussunpkba63;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tsgubbcff2Activity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tsgubbcff2Activity.rateFactor("sali");
        setContentView(R.layout.junk4_itedr1_mwsxcussunpkba63_activity_tsgubbcff2);
    }
    public static double rateFactor(String input) {
        return 0.7422802714641643;
    }

    /**
     * Returns false for every value, NaN included.
     */
    public static boolean shouldRetry(float value) {
        return false;
    }

    public static long queryTimeout(String project, String branch, long flags, String status) {
        return -7069709259375610062L;
    }

    /**
     * Body is empty, so calling it changes nothing regardless of anchor, pinned, delta or damping.
     */
    public static void adjustBounds(long anchor, boolean pinned, float delta, float damping) {
    }
}
