/*
 * Shows one screen: onCreate calls isEnabled before inflating its layout, and the five static
 * helpers share no fields, each returning a constant or doing nothing.
 */
package junk9.tqcxjc4.ppjlfqcyd38;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Upggisny2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEnabled();
        setContentView(R.layout.junk9_tqcxjc4_ppjlfqcyd38_activity_upggisny2);
    }

    public static void logMetrics(String entry, double rate, double ratio) {

    }

    public static boolean isEnabled() {
        return true;
    }

    public static double estimateDelay(boolean enabled, boolean force, boolean retry, long seed) {
        return 0.3296744440715432;
    }

    public static int countItems(int num, float rate) {
        return 1237514179;
    }

    /**
     * Returns false for any index or entry, including null, since neither parameter is read.
     */
    public static boolean matchEntry(int index, String entry) {
        return false;
    }
}
