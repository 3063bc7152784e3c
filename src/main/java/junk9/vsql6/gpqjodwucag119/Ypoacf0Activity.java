/*
 * Builds one screen: onCreate calls notifyUser with literal flags and text, then inflates its
 * layout, and the static helpers share no state.
 */
package junk9.vsql6.gpqjodwucag119;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Ypoacf0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notifyUser(true, false, 1074365855, "varvwuiuj");
        setContentView(R.layout.junk9_vsql6_gpqjodwucag119_activity_ypoacf0);
    }

    public static double getThreshold() {
        return 0.22974281379347927;
    }

    /**
     * Returns false for every input, so a caller that retries while this is true stops after one
     * try.
     */
    public static boolean shouldRetry(int score, long index, float factor, int timestamp) {
        return false;
    }

    public static void notifyUser(boolean flag, boolean flag2, int limit, String payload) {

    }
}
